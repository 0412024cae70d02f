/*
 * Wraps an EventDao. The three writes pass straight through. The day query turns a moment into the
 * bounds of its local day before asking the DAO for events in that range.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.norsavia.daywiseplanner.database.AppDatabase;
import me.norsavia.daywiseplanner.database.EventDao;
import me.norsavia.daywiseplanner.models.Event;

/**
 * Events. The writes block: callers run them off the main thread.
 */
public class EventRepository {
    public final EventDao eventDao;

    public EventRepository(EventDao eventDao) {
        this.eventDao = eventDao;
    }

    public EventRepository(Application application) {
        // Takes the DAO from the app database's shared instance.
        this(AppDatabase.getInstance(application).eventDao());
    }

    public long insert(Event event) {
        return eventDao.insert(event);
    }

    public void update(Event event) {
        eventDao.update(event);
    }

    public void delete(Event event) {
        eventDao.delete(event);
    }

    /** Events that start on the local day that holds the given moment. */
    public LiveData<List<Event>> getEventsForDate(Date date) {
        Calendar start = Calendar.getInstance();
        start.setTime(date);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 1);
        // The end is one millisecond before the next midnight, so the range stops short of the
        // following day. For example, 14:30 on a day gives 00:00:00.000 to 23:59:59.999 of that
        // same day.
        end.add(Calendar.MILLISECOND, -1);
        return eventDao.getEventsBetweenDates(start.getTime(), end.getTime());
    }
}
