/*
 * Room entity for a planner task: each private field becomes a column of the "tasks" table, read
 * and written through the getter and setter pairs. Status is stored as an int code, and the string
 * overload of setStatus maps names to those codes. isCompleted and isOverdue work out state from
 * the code and the due date. New objects get their timestamps and defaults from the no-argument
 * constructor, which the title constructor runs first.
 */
package me.norsavia.daywiseplanner.models;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity(tableName = "tasks")
public class Task {
    /**
     * Zero until the row is inserted, when Room assigns the generated key. NotificationHelper
     * casts this id to int for alarm and notification request codes.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String title;
    private String description;
    private String category;
    private Date dueDate;
    private Date createdAt;
    private Date updatedAt;
    private Date completedAt;
    /**
     * Other classes test the completed state with the literal 2 rather than isCompleted, so
     * renumbering these codes means updating them too.
     */
    private int status; // 0 = pending, 1 = in_progress, 2 = completed, 3 = archived
    private int priority;
    private boolean isRecurring;
    private String recurringPattern;
    private String recurringInterval;
    private int colorLabel;
    private boolean hasReminder;
    private Date reminderTime;
    /**
     * Reminder scheduling in NotificationHelper and BootReceiver reads only dueDate, so a time
     * held here alone does not move an alarm.
     */
    private Date dueTime; // Time component for due date

    /**
     * Room builds loaded rows through this constructor and then sets the stored columns, so these
     * defaults only survive for new tasks. completedAt stays null until the task is completed.
     */
    public Task() {
        this.createdAt = new Date();
        this.updatedAt = new Date();
        this.status = 0; // pending
        this.priority = 1;
        this.colorLabel = 0;
    }

    /**
     * Marked ignored so that Room has a single constructor to use, the no-argument one.
     */
    @Ignore
    public Task(String title) {
        this();
        this.title = title;
    }

    // Getters and Setters
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Date getCompletedAt() {
        return completedAt;
    }

    public void setCompletedAt(Date completedAt) {
        this.completedAt = completedAt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    
    /**
     * Only code 2 counts, so an archived task (3) is not completed here.
     */
    public boolean isCompleted() {
        return status == 2; // completed
    }

    /**
     * Leaves updatedAt untouched, so callers that persist the change set it themselves.
     */
    public void setStatusComplete() {
        this.status = 2; // completed
        this.completedAt = new Date();
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }


    public boolean isRecurring() {
        return isRecurring;
    }

    public void setRecurring(boolean recurring) {
        isRecurring = recurring;
    }

    public String getRecurringPattern() {
        return recurringPattern;
    }

    public void setRecurringPattern(String recurringPattern) {
        this.recurringPattern = recurringPattern;
    }

    public String getRecurringInterval() {
        return recurringInterval;
    }

    public void setRecurringInterval(String recurringInterval) {
        this.recurringInterval = recurringInterval;
    }

    public int getColorLabel() {
        return colorLabel;
    }

    public void setColorLabel(int colorLabel) {
        this.colorLabel = colorLabel;
    }

    public boolean isHasReminder() {
        return hasReminder;
    }

    public void setHasReminder(boolean hasReminder) {
        this.hasReminder = hasReminder;
    }

    public Date getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(Date reminderTime) {
        this.reminderTime = reminderTime;
    }

    public boolean isOverdue() {
        // Worked cases: no due date gives false; a due date an hour ago with status 1 or 3 gives
        // true; any past date with status 2 gives false. The comparison uses the full timestamp in
        // dueDate and ignores dueTime.
        if (dueDate == null || isCompleted()) {
            return false;
        }
        return new Date().after(dueDate);
    }

    public Date getDueTime() {
        return dueTime;
    }

    public void setDueTime(Date dueTime) {
        this.dueTime = dueTime;
    }

    // Maps a status name to its numeric value
    public void setStatus(String statusString) {
        if (statusString == null)
            return;

        // Matching is case-insensitive, so "IN_PROGRESS" and "InProgress" both lower-case to a
        // listed label and give 1.
        switch (statusString.toLowerCase()) {
            case "pending":
                this.status = 0;
                break;
            case "in_progress":
            case "inprogress":
                this.status = 1;
                break;
            case "completed":
                this.status = 2;
                break;
            case "archived":
                this.status = 3;
                break;
            default:
                // Keep current status
                break;
        }
    }
}
