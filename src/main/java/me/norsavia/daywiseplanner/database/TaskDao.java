/*
 * Room queries behind the task lists: writes by entity, lookups by id either live or on the
 * calling thread, filtered lists, and one live list for each sort order. Dates arrive as
 * millisecond timestamps from Converters, so range and order clauses compare numbers.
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

import me.norsavia.daywiseplanner.models.Task;

/**
 * Tasks. status holds 0 pending, 1 in progress, 2 completed, 3 archived; priority is the number
 * the task form stores.
 */
@Dao
public interface TaskDao {

    @Insert
    long insert(Task task);

    @Update
    void update(Task task);

    @Delete
    void delete(Task task);

    /**
     * dueDate IS NULL is 0 for dated tasks and 1 for undated ones, so dated tasks lead, earliest
     * due first, and undated ones follow; equal due dates put the newest created first.
     */
    @Query("SELECT * FROM tasks ORDER BY dueDate IS NULL, dueDate ASC, createdAt DESC")
    LiveData<List<Task>> getAllTasks();

    @Query("SELECT * FROM tasks WHERE id = :id")
    LiveData<Task> getTaskById(long id);

    /**
     * Returns null when no task has this id.
     */
    @Query("SELECT * FROM tasks WHERE id = :id")
    Task getTaskByIdSync(long id);

    @Query("SELECT * FROM tasks WHERE status = :status ORDER BY dueDate IS NULL, dueDate ASC")
    LiveData<List<Task>> getTasksByStatus(int status);

    @Query("SELECT * FROM tasks WHERE priority = :priority ORDER BY dueDate IS NULL, dueDate ASC")
    LiveData<List<Task>> getTasksByPriority(int priority);

    /**
     * SQLite sorts NULL before any value in ascending order, so reminder tasks without a
     * reminderTime come first.
     */
    @Query("SELECT * FROM tasks WHERE hasReminder = 1 ORDER BY reminderTime ASC")
    LiveData<List<Task>> getTasksWithReminder();

    /**
     * Same filter, unordered, read on the calling thread.
     */
    @Query("SELECT * FROM tasks WHERE hasReminder = 1")
    List<Task> getTasksWithReminderSync();

    /** Unfinished tasks due after the given moment, soonest first. */
    @Query("SELECT * FROM tasks WHERE dueDate > :now AND status != 2 ORDER BY dueDate ASC")
    LiveData<List<Task>> getUpcomingTasks(Date now);

    /** Tasks due from start (inclusive) to end (exclusive). */
    @Query("SELECT * FROM tasks WHERE dueDate >= :start AND dueDate < :end ORDER BY dueDate ASC")
    LiveData<List<Task>> getTasksDueBetween(Date start, Date end);

    /** The pattern carries its own wildcards, e.g. "%milk%". */
    @Query("SELECT * FROM tasks WHERE title LIKE :pattern OR description LIKE :pattern ORDER BY createdAt DESC")
    LiveData<List<Task>> searchTasks(String pattern);

    /**
     * Larger priority numbers first; ties put the newest created first.
     */
    @Query("SELECT * FROM tasks ORDER BY priority DESC, createdAt DESC")
    LiveData<List<Task>> getAllTasksSortedByPriorityDesc();

    @Query("SELECT * FROM tasks ORDER BY priority ASC, createdAt DESC")
    LiveData<List<Task>> getAllTasksSortedByPriorityAsc();

    /**
     * Undated tasks still come last; only the dated part runs latest first.
     */
    @Query("SELECT * FROM tasks ORDER BY dueDate IS NULL, dueDate DESC")
    LiveData<List<Task>> getAllTasksSortedByDueDateDesc();

    @Query("SELECT * FROM tasks ORDER BY dueDate IS NULL, dueDate ASC")
    LiveData<List<Task>> getAllTasksSortedByDueDateAsc();

    /**
     * NOCASE folds ASCII case, so "apple" sorts before "Banana" instead of after it.
     */
    @Query("SELECT * FROM tasks ORDER BY title COLLATE NOCASE ASC")
    LiveData<List<Task>> getAllTasksSortedByTitle();

    @Query("SELECT * FROM tasks ORDER BY createdAt DESC")
    LiveData<List<Task>> getAllTasksSortedByCreatedDate();
}
