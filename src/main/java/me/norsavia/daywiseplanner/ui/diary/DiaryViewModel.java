/*
 * Backs the diary list screen. entries is one MediatorLiveData that follows a single DAO query at
 * a time, switched between all entries, a mood filter and a text search. Each switch removes the
 * previous source before adding the new one, so only the latest query's results reach observers.
 * The streak is computed on a background thread and posted into a LiveData that starts at 0, and
 * each delete recomputes it. Statistics are gathered on demand into a fresh LiveData for each
 * call.
 */
package me.norsavia.daywiseplanner.ui.diary;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.util.concurrent.Executors;

import me.norsavia.daywiseplanner.database.AppDatabase;
import me.norsavia.daywiseplanner.database.DiaryDao;
import me.norsavia.daywiseplanner.models.DiaryEntry;

import androidx.lifecycle.MutableLiveData;
import unnamed.DiaryRepository;
import unnamed.DiaryStats;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

public class DiaryViewModel extends AndroidViewModel {

    private final DiaryRepository
            diaryRepository;
    private final LiveData averageMood;
    private final MediatorLiveData entries;
    private final MutableLiveData streak;
    /**
     * The query that entries follows right now; null only before the constructor's first load.
     */
    private LiveData currentSource;

    public DiaryViewModel(@NonNull Application application) {
        super(application);
        AppDatabase db = AppDatabase.getInstance(application);
        DiaryDao dao = db.diaryDao();
        diaryRepository = new DiaryRepository(dao);

        entries = new MediatorLiveData();
        streak = new MutableLiveData(0);

        averageMood = dao.getAverageMood();

        // Subscribing here means observers of getEntries see all entries until a filter or search
        // replaces the source.
        loadAllEntries();
        calculateStreak();
    }

    private void calculateStreak() {
        Executors.newSingleThreadExecutor().execute(() -> calculateStreakNow());
    }

    public void deleteEntry(DiaryEntry entry) {
        Executors.newSingleThreadExecutor().execute(() -> deleteEntryNow(entry));
    }

    public void filterByMood(int mood) {
        if (currentSource != null) {
            entries.removeSource(currentSource);
        }
        currentSource = diaryRepository.diaryDao.getEntriesByMood(mood);
        // entries::setValue forwards each result unchanged, so the mediator mirrors whichever
        // query is current.
        entries.addSource(currentSource, entries::setValue);
    }

    public LiveData getAverageMood() { return averageMood; }

    public LiveData getEntries() { return entries; }

    /**
     * Each call returns a new LiveData that stays empty until the background read posts a single
     * DiaryStats; it is not updated afterwards.
     */
    public LiveData getEntriesStats() {
        MutableLiveData stats = new MutableLiveData();
        Executors.newSingleThreadExecutor().execute(() -> getEntriesStatsNow(stats));
        return stats;
    }

    public LiveData getStreak() { return streak; }

    public void loadAllEntries() {
        if (currentSource != null) {
            entries.removeSource(currentSource);
        }
        currentSource = diaryRepository.diaryDao.getAllEntries();
        entries.addSource(currentSource, entries::setValue);
    }

    /**
     * Drops any mood filter or search and recomputes the streak.
     */
    public void refresh() {
        loadAllEntries();
        calculateStreak();
    }

    public void search(String query) {
        if (currentSource != null) {
            entries.removeSource(currentSource);
        }
        // The query is wrapped in % wildcards, so 'tea' is passed as '%tea%' and can match the
        // text anywhere.
        currentSource = diaryRepository.diaryDao.searchEntries("%" + query + "%");
        entries.addSource(currentSource, entries::setValue);
    }

    private void calculateStreakNow() {
        streak.postValue(diaryRepository.getStreak());
    }

    private void deleteEntryNow(DiaryEntry entry) {
        diaryRepository.diaryDao.delete(entry);
        // Runs on this thread after the delete, so the recomputed streak starts only once the row
        // is gone.
        calculateStreak();
    }

    private void getEntriesStatsNow(MutableLiveData statsLiveData) {
        DiaryStats stats =
                new DiaryStats();
        stats.totalEntries = diaryRepository.diaryDao.getTotalEntriesCountSync();
        stats.currentStreak = diaryRepository.getStreak();
        stats.averageMood = diaryRepository.diaryDao.getAverageMoodSync();
        Integer frequentMood = diaryRepository.diaryDao.getMostFrequentMood();
        // A null result leaves mostFrequentMood at its DiaryStats default.
        if (frequentMood != null) {
            stats.mostFrequentMood = frequentMood.intValue();
        }
        statsLiveData.postValue(stats);
    }
}
