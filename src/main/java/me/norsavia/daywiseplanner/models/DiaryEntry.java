/*
 * Room entity for one diary entry, stored in diary_entries with its dates as timestamps and its
 * gratitude lines joined by newlines, both through Converters. A new object starts with an empty
 * gratitude list and both stamps set to the moment it is built. DiaryDao matches the date field by
 * local calendar day and reads mood for its statistics.
 */
package me.norsavia.daywiseplanner.models;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One diary entry for a day. mood runs from 1 (awful) to 5 (amazing), 0 when none is chosen.
 */
@Entity(tableName = "diary_entries")
public class DiaryEntry {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private Date date;
    private String title;
    private String content;
    /**
     * DiaryDao's average and most-frequent queries skip 0.
     */
    private int mood;
    private String highlight;
    /**
     * Saved as one text with a line per item, so an item that contains a newline comes back as two
     * items, and an empty list comes back empty.
     */
    private List<String> gratitudeList;
    private int colorLabel;
    private Date createdAt;
    private Date updatedAt;

    /**
     * Room uses this constructor when reading rows too, and then overwrites the list and stamps
     * with the stored values, including null.
     */
    public DiaryEntry() {
        this.gratitudeList = new ArrayList<>();
        this.createdAt = new Date();
        this.updatedAt = new Date();
    }

    /**
     * Chains to this() so the list and stamps get their defaults; id stays 0 until insert and mood
     * stays 0.
     */
    @Ignore
    public DiaryEntry(Date date, String title) {
        this();
        this.date = date;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMood() {
        return mood;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public List<String> getGratitudeList() {
        return gratitudeList;
    }

    public void setGratitudeList(List<String> gratitudeList) {
        this.gratitudeList = gratitudeList;
    }

    public int getColorLabel() {
        return colorLabel;
    }

    public void setColorLabel(int colorLabel) {
        this.colorLabel = colorLabel;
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
