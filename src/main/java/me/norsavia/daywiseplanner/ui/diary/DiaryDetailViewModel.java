/*
 * Gives the detail screen one query, the entry with a given id as LiveData, read straight from the
 * diary DAO held by a repository built over the app database singleton.
 */
package me.norsavia.daywiseplanner.ui.diary;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import me.norsavia.daywiseplanner.database.AppDatabase;

import unnamed.DiaryRepository;
import androidx.lifecycle.LiveData;

public class DiaryDetailViewModel extends AndroidViewModel {

    private final DiaryRepository
            diaryRepository;

    public DiaryDetailViewModel(@NonNull Application application) {
        super(application);
        AppDatabase db = AppDatabase.getInstance(application);
        diaryRepository = new DiaryRepository(db.diaryDao());
    }

    public LiveData getEntryById(long id) {
        return diaryRepository.diaryDao.getEntryById(id);
    }
}
