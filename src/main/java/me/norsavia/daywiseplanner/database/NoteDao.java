/*
 * Room queries for notes. The three flag setters change one flag and the updatedAt stamp in a
 * single statement by id, so the note need not be loaded first, and an unknown id changes no row.
 * The id lookups, getArchivedNotes and getAllNotesSync see every note; every other query hides
 * archived ones. Synchronous reads run on the calling thread, which Room rejects on the main
 * thread unless the database allows it.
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

import me.norsavia.daywiseplanner.models.Note;

/**
 * Notes; NoteDao_Impl is the implementation that Room uses for it.
 */
@Dao
public interface NoteDao {

    @Insert
    long insert(Note note);

    @Update
    void update(Note note);

    @Delete
    void delete(Note note);

    /**
     * Callers pass the new stamp, and because most lists order by updatedAt, the change moves the
     * note up.
     */
    @Query("UPDATE notes SET isPinned = :pinned, updatedAt = :updatedAt WHERE id = :noteId")
    void setPinned(long noteId, boolean pinned, Date updatedAt);

    @Query("UPDATE notes SET isFavorite = :fav, updatedAt = :updatedAt WHERE id = :noteId")
    void setFavorite(long noteId, boolean fav, Date updatedAt);

    @Query("UPDATE notes SET isArchived = :archived, updatedAt = :updatedAt WHERE id = :noteId")
    void setArchived(long noteId, boolean archived, Date updatedAt);

    /**
     * isPinned DESC puts pinned notes (1) before unpinned ones (0); within each group the most
     * recently changed comes first.
     */
    @Query("SELECT * FROM notes WHERE isArchived = 0 ORDER BY isPinned DESC, updatedAt DESC")
    LiveData<List<Note>> getAllNotes();

    @Query("SELECT * FROM notes WHERE isArchived = 1 ORDER BY updatedAt DESC")
    LiveData<List<Note>> getArchivedNotes();

    @Query("SELECT * FROM notes WHERE isFavorite = 1 AND isArchived = 0 ORDER BY updatedAt DESC")
    LiveData<List<Note>> getFavoriteNotes();

    @Query("SELECT * FROM notes WHERE id = :id")
    LiveData<Note> getNoteById(long id);

    @Query("SELECT * FROM notes WHERE isPinned = 1 AND isArchived = 0 ORDER BY updatedAt DESC")
    LiveData<List<Note>> getPinnedNotes();

    /**
     * Here the day is taken without 'localtime', so both sides are UTC calendar days; notes with a
     * null linkedDate never match, since date(NULL) is NULL.
     */
    @Query("SELECT * FROM notes WHERE date(linkedDate / 1000, 'unixepoch') = date(:date / 1000, 'unixepoch') AND isArchived = 0")
    LiveData<List<Note>> getNotesForDate(Date date);

    @Query("SELECT * FROM notes WHERE category = :category AND isArchived = 0 ORDER BY isPinned DESC, updatedAt DESC")
    LiveData<List<Note>> getNotesByCategory(String category);

    /**
     * Each category once, in no set order; a category whose notes are all archived drops out.
     */
    @Query("SELECT DISTINCT category FROM notes WHERE category IS NOT NULL AND isArchived = 0")
    LiveData<List<String>> getAllCategories();

    /**
     * Unlike the pattern searches in the other DAOs, this one takes the bare text and wraps it in
     * % itself, so "milk" matches any title or content containing it; SQLite's LIKE ignores ASCII
     * case.
     */
    @Query("SELECT * FROM notes WHERE (title LIKE '%' || :query || '%' OR content LIKE '%' || :query || '%') AND isArchived = 0")
    LiveData<List<Note>> searchNotes(String query);

    /**
     * SQLite treats a negative limit as no limit.
     */
    @Query("SELECT * FROM notes WHERE isArchived = 0 ORDER BY updatedAt DESC LIMIT :limit")
    LiveData<List<Note>> getRecentNotes(int limit);

    @Query("SELECT COUNT(*) FROM notes WHERE isArchived = 0")
    int getNoteCountSync();

    @Query("SELECT COUNT(*) FROM notes WHERE isArchived = 0")
    LiveData<Integer> getNoteCount();

    @Query("SELECT * FROM notes ORDER BY createdAt DESC")
    List<Note> getAllNotesSync();

    @Query("SELECT * FROM notes WHERE id = :id")
    Note getNoteByIdSync(long id);

    @Query("SELECT * FROM notes WHERE (title LIKE '%' || :query || '%' OR content LIKE '%' || :query || '%') AND isArchived = 0")
    List<Note> searchNotesSync(String query);
}
