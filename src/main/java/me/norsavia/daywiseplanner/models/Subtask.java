/*
 * Room entity for one subtask: its own generated id, the owning task's id, a title and a done
 * flag.
 */
package me.norsavia.daywiseplanner.models;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One step of a task; taskId is the id of the task it belongs to.
 */
@Entity(tableName = "subtasks")
public class Subtask {
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * No foreign key is declared, so deleting a task leaves these rows in place until
     * SubtaskDao.deleteSubtasksForTask removes them.
     */
    private long taskId;
    private String title;
    private boolean completed;

    public Subtask() {
    }

    /**
     * Leaves taskId at 0, and SubtaskDao finds subtasks only by taskId, so the caller sets it to
     * the parent task's id before insert.
     */
    @Ignore
    public Subtask(String title) {
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
