/*
 * Wraps the task and subtask DAOs and turns a single moment into a whole-day due-date range for
 * the task DAO's range query.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.norsavia.daywiseplanner.database.AppDatabase;
import me.norsavia.daywiseplanner.database.SubtaskDao;
import me.norsavia.daywiseplanner.database.TaskDao;
import me.norsavia.daywiseplanner.models.Task;

/**
 * Tasks and their subtasks. Callers read the DAOs through the fields; the day queries are here.
 */
public class TaskRepository {
    public final TaskDao taskDao;
    public final SubtaskDao subtaskDao;

    public TaskRepository(TaskDao taskDao, SubtaskDao subtaskDao) {
        this.taskDao = taskDao;
        this.subtaskDao = subtaskDao;
    }

    public TaskRepository(Application application) {
        // Both DAOs are taken from AppDatabase.getInstance for the same application.
        this(AppDatabase.getInstance(application).taskDao(), AppDatabase.getInstance(application).subtaskDao());
    }

    public LiveData<List<Task>> getTasksForToday(Date today) {
        // Today has no logic of its own: it is just the day that holds the given moment.
        return getTasksForDate(today);
    }

    /** Tasks due on the local day that holds the given moment. */
    public LiveData<List<Task>> getTasksForDate(Date date) {
        // Uses the default time zone and locale, so the day is the device's local day.
        Calendar start = Calendar.getInstance();
        start.setTime(date);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // Cloned so that end starts from the midnight just set. Adding one calendar day, not 24
        // hours, keeps end at the next midnight even across a clock change. Example: 15:40 gives a
        // start of 00:00 that day and an end of 00:00 the next day.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 1);
        return taskDao.getTasksDueBetween(start.getTime(), end.getTime());
    }
}
