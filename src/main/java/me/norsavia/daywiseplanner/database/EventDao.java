/*
 * Room access to calendar events: single-row writes by primary key, a live lookup by id, a
 * date-range list and a text search. Dates arrive through Converters as millisecond timestamps, so
 * the range compares startDate numbers alone; an event that starts before start is left out even
 * if it runs into the range.
 */
package me.norsavia.daywiseplanner.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.Date;
import java.util.List;

import me.norsavia.daywiseplanner.models.Event;

@Dao
public interface EventDao {

    @Insert
    long insert(Event event);

    @Update
    void update(Event event);

    @Delete
    void delete(Event event);

    @Query("SELECT * FROM events WHERE id = :id")
    LiveData<Event> getEventById(long id);

    /** Events that start between start and end, both included, in start order. */
    @Query("SELECT * FROM events WHERE startDate BETWEEN :start AND :end ORDER BY startDate ASC")
    LiveData<List<Event>> getEventsBetweenDates(Date start, Date end);

    /** The pattern carries its own wildcards. */
    @Query("SELECT * FROM events WHERE title LIKE :pattern OR description LIKE :pattern OR location LIKE :pattern ORDER BY startDate DESC")
    LiveData<List<Event>> searchEvents(String pattern);

}
