/*
 * Supplies the calendar screens with events for a day, a month or a week, and with tasks for a
 * day. Each load method swaps the query behind one MediatorLiveData: it removes the previous
 * source, gets a new LiveData from the repository or its DAO and forwards its values. Observers
 * therefore keep one stable LiveData while the range changes. loadEventsForDate updates both the
 * day's events and the day's tasks. The repositories are built from DAOs of the AppDatabase
 * instance.
 */
package me.norsavia.daywiseplanner.ui.calendar;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.Date;

import me.norsavia.daywiseplanner.database.AppDatabase;

import unnamed.EventRepository;
import unnamed.TaskRepository;

/**
 * Each MediatorLiveData forwards from one query at a time; the current* fields hold that source
 * so it can be swapped out.
 */
public class CalendarViewModel extends AndroidViewModel {

    private final EventRepository eventRepository;
    private final TaskRepository taskRepository;

    private final MediatorLiveData eventsForDate = new MediatorLiveData();
    private final MediatorLiveData tasksForDate = new MediatorLiveData();
    private final MediatorLiveData eventsForMonth = new MediatorLiveData();
    private final MediatorLiveData eventsForWeek = new MediatorLiveData();

    private LiveData currentEventSource;
    private LiveData currentTaskSource;
    private LiveData currentMonthSource;
    private LiveData currentWeekSource;

    public CalendarViewModel(Application application) {
        super(application);
        AppDatabase db = AppDatabase.getInstance(application);
        eventRepository = new EventRepository(db.eventDao());
        taskRepository = new TaskRepository(db.taskDao(), db.subtaskDao());
    }

    public LiveData getEventsForDate() {
        return eventsForDate;
    }

    public LiveData getTasksForDate() {
        return tasksForDate;
    }

    public LiveData getEventsForMonth() {
        return eventsForMonth;
    }

    public LiveData getEventsForWeek() {
        return eventsForWeek;
    }

    public void loadEventsForDate(Date date) {
        if (currentEventSource != null) {
            // Removing the old source first stops the previous day's query from still feeding the
            // day's events.
            eventsForDate.removeSource(currentEventSource);
        }
        LiveData source = eventRepository.getEventsForDate(date);
        currentEventSource = source;
        // Each value from the current query is forwarded with postValue, which delivers it on the
        // main thread.
        eventsForDate.addSource(source, eventsForDate::postValue);

        if (currentTaskSource != null) {
            tasksForDate.removeSource(currentTaskSource);
        }
        LiveData taskSource = taskRepository.getTasksForDate(date);
        currentTaskSource = taskSource;
        tasksForDate.addSource(taskSource, tasksForDate::postValue);
    }

    public void loadEventsForMonth(int year, int month) {
        if (currentMonthSource != null) {
            eventsForMonth.removeSource(currentMonthSource);
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // month is zero-based as in Calendar, so 1 means February; the time is set to midnight.
        calendar.set(year, month, 1, 0, 0, 0);
        // getInstance carries the current milliseconds, which would otherwise shift the start.
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        Date monthStart = calendar.getTime();

        // getActualMaximum gives the real last day, for example 29 for February 2024 and 28 for
        // February 2023.
        calendar.set(java.util.Calendar.DAY_OF_MONTH,
                calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 23);
        calendar.set(java.util.Calendar.MINUTE, 59);
        calendar.set(java.util.Calendar.SECOND, 59);
        Date monthEnd = calendar.getTime();

        LiveData source = eventRepository.eventDao.getEventsBetweenDates(monthStart, monthEnd);
        currentMonthSource = source;
        eventsForMonth.addSource(source, eventsForMonth::postValue);
    }

    /**
     * The week bounds are used exactly as passed in; this method does not adjust them to day
     * boundaries.
     */
    public void loadEventsForWeek(Date startOfWeek, Date endOfWeek) {
        if (currentWeekSource != null) {
            eventsForWeek.removeSource(currentWeekSource);
        }
        LiveData source = eventRepository.eventDao.getEventsBetweenDates(startOfWeek, endOfWeek);
        currentWeekSource = source;
        eventsForWeek.addSource(source, eventsForWeek::postValue);
    }
}
