package me.norsavia.daywiseplanner.ui.diary;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.util.concurrent.Executors;

import me.norsavia.daywiseplanner.database.AppDatabase;
import me.norsavia.daywiseplanner.database.DiaryDao;
import me.norsavia.daywiseplanner.models.DiaryEntry;

import unnamed.Aj;
import unnamed.DiaryRepository;
import unnamed.DiaryStats;
import unnamed.Gi;
import unnamed.nh;

/**
 * Backs the diary list: one entries stream whose source can switch, plus streak and average mood.
 */
public class DiaryViewModel extends AndroidViewModel {

    private final DiaryRepository
            diaryRepository;
    private final nh averageMood;
    private final Gi entries;
    private final Aj streak;
    private nh currentSource;

    public DiaryViewModel(@NonNull Application application) {
        super(application);
        AppDatabase db = AppDatabase.getInstance(application);
        DiaryDao dao = db.diaryDao();
        diaryRepository = new DiaryRepository(dao);

        entries = new Gi();
        streak = new Aj(0);

        averageMood = dao.getAverageMood();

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
            // The old source is detached first so only one query feeds entries at a time.
            entries.l(currentSource);
        }
        currentSource = diaryRepository.diaryDao.getEntriesByMood(mood);
        entries.k(currentSource, entries::setValue);
    }

    public nh getAverageMood() { return averageMood; }

    public nh getEntries() { return entries; }

    /**
     * Each call starts a new background job and returns a new holder that gets filled later.
     */
    public nh getEntriesStats() {
        Aj stats = new Aj();
        Executors.newSingleThreadExecutor().execute(() -> getEntriesStatsNow(stats));
        return stats;
    }

    public nh getStreak() { return streak; }

    public void loadAllEntries() {
        if (currentSource != null) {
            entries.l(currentSource);
        }
        currentSource = diaryRepository.diaryDao.getAllEntries();
        entries.k(currentSource, entries::setValue);
    }

    public void refresh() {
        loadAllEntries();
        calculateStreak();
    }

    public void search(String query) {
        if (currentSource != null) {
            entries.l(currentSource);
        }
        // Query is wrapped in percent signs for a contains style match.
        currentSource = diaryRepository.diaryDao.searchEntries("%" + query + "%");
        entries.k(currentSource, entries::setValue);
    }

    private void calculateStreakNow() {
        streak.h(diaryRepository.getStreak());
    }

    private void deleteEntryNow(DiaryEntry entry) {
        Executors.newSingleThreadExecutor().execute(() -> diaryRepository.diaryDao.delete(entry));
        // Runs right after queuing the delete, so the streak can be counted before the row is
        // gone.
        calculateStreak();
    }

    private void getEntriesStatsNow(Aj statsLiveData) {
        DiaryStats stats =
                new DiaryStats(18);
        // The values are queried, but none of them is stored in the stats object.
        diaryRepository.diaryDao.getTotalEntriesCountSync();
        diaryRepository.getStreak();
        diaryRepository.diaryDao.getAverageMoodSync();
        Integer frequentMood = diaryRepository.diaryDao.getMostFrequentMood();
        if (frequentMood != null) {
            frequentMood.intValue();
        }
        statsLiveData.h(stats);
    }
}
