package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.norsavia.daywiseplanner.database.DiaryDao;

/**
 * Diary entries. Callers read the DAO through the field; the streak is counted here.
 */
public class DiaryRepository {
    public final DiaryDao diaryDao;

    public DiaryRepository(DiaryDao diaryDao) {
        this.diaryDao = diaryDao;
    }

    /**
     * The number of consecutive days with an entry, counted back from today; 0 when today has
     * none. Blocks: call it off the main thread.
     */
    public int getStreak() {
        List<String> days = diaryDao.getEntryDaysSync();
        // These strings must match the DAO's day strings as plain text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar day = Calendar.getInstance();
        int streak = 0;
        // Walks back one day at a time. Entries today, yesterday and the day before, but none
        // three days ago, give 3. None today gives 0.
        while (days.contains(format.format(day.getTime()))) {
            streak++;
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        return streak;
    }
}
