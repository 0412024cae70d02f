/*
 * Room entity for the events table, a plain holder whose fields map one-to-one to columns, with
 * Dates stored by Converters as millisecond timestamps. A new Event has both stamps set to its
 * construction time and every other field at the Java default: id 0 until insert, allDay and
 * hasReminder false, reminderMinutesBefore 0, and text fields null. EventDao looks rows up by id,
 * filters and orders them by startDate, and searches title, description and location.
 */
package me.norsavia.daywiseplanner.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A calendar event. startDate and endDate hold the whole moments; startTime and endTime the same
 * moments for the time display. The colour is a "#RRGGBB" string or null.
 */
@Entity(tableName = "events")
public class Event {
    /**
     * Room generates the id on insert when it is 0; update and delete find the row by this value.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String title;
    private String description;
    private String location;
    private String category;
    private String color;
    /**
     * EventDao's range and order clauses use this field alone; endDate, startTime and endTime take
     * no part in its queries.
     */
    private Date startDate;
    private Date endDate;
    private Date startTime;
    private Date endTime;
    private boolean allDay;
    private boolean hasReminder;
    private int reminderMinutesBefore;
    /**
     * Set once at construction; nothing in this class moves updatedAt, so whoever edits an event
     * sets it.
     */
    private Date createdAt;
    private Date updatedAt;

    public Event() {
        this.createdAt = new Date();
        this.updatedAt = new Date();
    }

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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public boolean isHasReminder() {
        return hasReminder;
    }

    public void setHasReminder(boolean hasReminder) {
        this.hasReminder = hasReminder;
    }

    public int getReminderMinutesBefore() {
        return reminderMinutesBefore;
    }

    public void setReminderMinutesBefore(int reminderMinutesBefore) {
        this.reminderMinutesBefore = reminderMinutesBefore;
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
}
