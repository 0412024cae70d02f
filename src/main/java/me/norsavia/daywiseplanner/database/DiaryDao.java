/*
 * Room queries for diary entries: single-row writes, live lists and lookups for the screens, and
 * synchronous reads for statistics. Dates are stored by Converters as millisecond timestamps, so
 * every day comparison divides by 1000 before SQLite's date() turns the value into a calendar day.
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

import me.norsavia.daywiseplanner.models.DiaryEntry;

/**
 * Diary entries, newest day first. Days are compared in local time.
 */
@Dao
public interface DiaryDao {

    @Insert
    long insert(DiaryEntry entry);

    @Update
    void update(DiaryEntry entry);

    @Delete
    void delete(DiaryEntry entry);

    @Query("SELECT * FROM diary_entries ORDER BY date DESC")
    LiveData<List<DiaryEntry>> getAllEntries();

    @Query("SELECT * FROM diary_entries WHERE id = :id")
    LiveData<DiaryEntry> getEntryById(long id);

    /**
     * Two moments on the same local day match even when they are hours apart. LIMIT 1 keeps one
     * row if a day has several entries, and the LiveData holds null when the day has none.
     */
    @Query("SELECT * FROM diary_entries WHERE date(date / 1000, 'unixepoch', 'localtime') = date(:date / 1000, 'unixepoch', 'localtime') LIMIT 1")
    LiveData<DiaryEntry> getEntryByDate(Date date);

    @Query("SELECT * FROM diary_entries WHERE mood = :mood ORDER BY date DESC")
    LiveData<List<DiaryEntry>> getEntriesByMood(int mood);

    /** The pattern carries its own wildcards. */
    @Query("SELECT * FROM diary_entries WHERE title LIKE :pattern OR content LIKE :pattern OR highlight LIKE :pattern ORDER BY date DESC")
    LiveData<List<DiaryEntry>> searchEntries(String pattern);


    /** The days that have an entry, each once, newest first, as "yyyy-MM-dd" in local time. */
    @Query("SELECT DISTINCT date(date / 1000, 'unixepoch', 'localtime') AS day FROM diary_entries WHERE date IS NOT NULL ORDER BY day DESC")
    List<String> getEntryDaysSync();

    /**
     * Mood 0 means none was chosen, so those entries stay out of the mean; with no rated entries
     * AVG yields NULL and the value is null.
     */
    @Query("SELECT AVG(mood) FROM diary_entries WHERE mood > 0")
    LiveData<Double> getAverageMood();

    @Query("SELECT AVG(mood) FROM diary_entries WHERE mood > 0")
    Double getAverageMoodSync();

    /**
     * Counts each mood above 0, and a tie goes to the higher mood: two 3s and two 4s give 4. The
     * result is null when no entry has a mood.
     */
    @Query("SELECT mood FROM diary_entries WHERE mood > 0 GROUP BY mood ORDER BY COUNT(*) DESC, mood DESC LIMIT 1")
    Integer getMostFrequentMood();

    @Query("SELECT COUNT(*) FROM diary_entries")
    int getTotalEntriesCountSync();
}
