/*
 * Room entity for the notes table: text, a category string, two colour fields and three flags that
 * NoteDao sorts and filters on. A new Note starts unpinned, not a favourite and not archived, with
 * both stamps at construction time. NoteDao's flag setters change one flag and updatedAt directly
 * in the table, so an object already loaded does not see the change until the query delivers
 * again.
 */
package me.norsavia.daywiseplanner.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A free-form note; pinned and favourite notes are listed first or on their own, archived ones are hidden.
 */
@Entity(tableName = "notes")
public class Note {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String title;
    private String content;
    private String category;
    private int colorLabel;
    /**
     * The column takes the field's name, isPinned, which NoteDao's SQL uses; the same holds for
     * isFavorite and isArchived.
     */
    private boolean isPinned;
    private boolean isFavorite;
    private boolean isArchived;
    private String color;
    /**
     * The day this note belongs to; getNotesForDate matches it by UTC calendar day, and a null
     * value ties the note to no day.
     */
    private Date linkedDate;
    private Date createdAt;
    /**
     * Most NoteDao lists order by this stamp newest first, so changing it moves a note up.
     */
    private Date updatedAt;

    public Note() {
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getColorLabel() {
        return colorLabel;
    }

    public void setColorLabel(int colorLabel) {
        this.colorLabel = colorLabel;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public void setPinned(boolean isPinned) {
        this.isPinned = isPinned;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public boolean isArchived() {
        return isArchived;
    }

    public void setArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Date getLinkedDate() {
        return linkedDate;
    }

    public void setLinkedDate(Date linkedDate) {
        this.linkedDate = linkedDate;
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
