/*
 * Room access to subtasks keyed by their task's id: insert and update one row, list a task's
 * subtasks live in id order, which is insertion order, and delete all of a task's subtasks in one
 * statement.
 */
package me.norsavia.daywiseplanner.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.norsavia.daywiseplanner.models.Subtask;

@Dao
public interface SubtaskDao {

    @Insert
    long insert(Subtask subtask);

    @Update
    void update(Subtask subtask);

    @Query("SELECT * FROM subtasks WHERE taskId = :taskId ORDER BY id ASC")
    LiveData<List<Subtask>> getSubtasksForTask(long taskId);

    @Query("DELETE FROM subtasks WHERE taskId = :taskId")
    void deleteSubtasksForTask(long taskId);
}
