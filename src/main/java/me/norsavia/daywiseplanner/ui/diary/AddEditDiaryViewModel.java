/*
 * Gives the add/edit screen lookups of an entry by id and by date as LiveData from the diary DAO.
 * Inserts, updates and deletes run off the main thread, and each call creates its own
 * single-thread executor. currentEntry carries the entry the activity loaded, so the same object
 * can be changed and written back.
 */
package me.norsavia.daywiseplanner.ui.diary;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.util.Date;
import java.util.concurrent.Executors;

import me.norsavia.daywiseplanner.database.AppDatabase;
import me.norsavia.daywiseplanner.models.DiaryEntry;

import unnamed.DiaryRepository;
import androidx.lifecycle.LiveData;

public class AddEditDiaryViewModel extends AndroidViewModel {

    private final DiaryRepository
            diaryRepository;
    /**
     * Set from the id or date lookup; it is the object changed in place and passed to updateEntry.
     */
    private DiaryEntry currentEntry;

    /**
     * The DAO comes from the app's database singleton and is wrapped in a repository; every query
     * here reaches it through the repository's diaryDao field.
     */
    public AddEditDiaryViewModel(@NonNull Application application) {
        super(application);
        AppDatabase db = AppDatabase.getInstance(application);
        diaryRepository = new DiaryRepository(db.diaryDao());
    }

    public void deleteEntry(DiaryEntry entry) {
        Executors.newSingleThreadExecutor().execute(() -> deleteEntryNow(entry));
    }

    public DiaryEntry getCurrentEntry() { return currentEntry; }

    public LiveData getEntryByDate(Date date) {
        return diaryRepository.diaryDao.getEntryByDate(date);
    }

    public LiveData getEntryById(long id) {
        return diaryRepository.diaryDao.getEntryById(id);
    }

    /**
     * Returns at once and the insert happens later on a background thread, so callers cannot rely
     * on it having finished.
     */
    public void insertEntry(DiaryEntry entry) {
        Executors.newSingleThreadExecutor().execute(() -> insertEntryNow(entry));
    }

    public void setCurrentEntry(DiaryEntry entry) { this.currentEntry = entry; }

    /**
     * updateEntryNow submits the DAO update to another new executor, so this call also returns
     * before the row changes.
     */
    public void updateEntry(DiaryEntry entry) {
        Executors.newSingleThreadExecutor().execute(() -> updateEntryNow(entry));
    }

    private void deleteEntryNow(DiaryEntry entry) {
        Executors.newSingleThreadExecutor().execute(() -> diaryRepository.diaryDao.delete(entry));
    }

    private void insertEntryNow(DiaryEntry entry) {
        diaryRepository.diaryDao.insert(entry);
    }

    private void updateEntryNow(DiaryEntry entry) {
        Executors.newSingleThreadExecutor().execute(() -> diaryRepository.diaryDao.update(entry));
    }
}
