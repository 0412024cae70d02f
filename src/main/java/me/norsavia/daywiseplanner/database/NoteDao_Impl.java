/*
 * Stores, changes and reads Note rows in the notes table through a RoomDatabase. Writes go through
 * three entity adapters (insert, full-row update, delete by id) and three shared single-flag
 * UPDATE statements. Each write runs in its own transaction, which commits only when the statement
 * finishes without throwing. Reads come in two forms. LiveData methods wrap a bound query in a
 * Callable that the invalidation tracker re-runs after the notes table changes, while the Sync
 * methods run the query once on the caller's thread and release it straight away. Every
 * Note-returning query maps the same twelve columns onto a Note, turning 0/1 integers into
 * booleans and nullable longs into Dates through Converters.
 */
package me.norsavia.daywiseplanner.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import me.norsavia.daywiseplanner.models.Note;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Holds one RoomDatabase and six statement helpers, all built once in the constructor and reused
 * by every public method, so a single instance serves all calls against that database. The
 * suppression of unchecked warnings applies to the whole class.
 */
@SuppressWarnings("unchecked")
public final class NoteDao_Impl implements NoteDao {
  /**
   * Database that every statement and query runs against. It also supplies the transaction calls
   * and the invalidation tracker that drives the LiveData results.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT used by insert; as an adapter over a shared statement, its
   * compiled SQL is reused across calls instead of being prepared anew each time.
   */
  private final EntityInsertionAdapter<Note> __insertionAdapterOfNote;

  /**
   * Deletes by primary key only, so every field of the passed Note except its id plays no part in
   * which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<Note> __deletionAdapterOfNote;

  /**
   * Rewrites all twelve columns of the row whose id matches the passed Note, replacing whatever
   * was stored there before.
   */
  private final EntityDeletionOrUpdateAdapter<Note> __updateAdapterOfNote;

  /**
   * Shared UPDATE that changes only isPinned and updatedAt. acquire hands out the compiled
   * statement and release must give it back, which setPinned does in a finally block so a failed
   * update cannot keep it checked out.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetPinned;

  /**
   * Same shape as the pinned statement but writes isFavorite; it is a separate object, so a
   * favorite toggle never waits on a pinned toggle's statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetFavorite;

  /**
   * Same shape again for isArchived, the flag that most read queries below filter on.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetArchived;

  /**
   * Only builds the helper objects; no SQL runs here. Each createQuery string is compiled when its
   * helper is first used, so a broken statement surfaces on the first call of the method that uses
   * it, not at construction.
   */
  public NoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 12 follow the column list in createQuery, and bind must fill them in
    // exactly that order; adding a column means changing both the SQL and every bind index after
    // it.
    this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and lets any other id through, e.g. 0 becomes
        // NULL and 42 stays 42. With an integer primary key a NULL id lets SQLite choose the
        // rowid, so fresh notes should carry id 0. OR ABORT makes a clash such as a duplicate id
        // fail the statement and throw.
        return "INSERT OR ABORT INTO `notes` (`id`,`title`,`content`,`category`,`colorLabel`,`isPinned`,`isFavorite`,`isArchived`,`color`,`linkedDate`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once for each note being inserted; reads every field through the Note getters at
      // bind time, so changes made to the Note after insert returns are not stored.
      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        // Bound as a plain long even when it is 0; the nullif in the SQL, not this line, swaps 0
        // for NULL.
        stmt.bindLong(1, value.getId());
        // Nullable text binds SQL NULL instead of going through bindString, because the framework
        // statement does not accept a null String there.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        // colorLabel is a primitive int and is always bound as a number, so this adapter never
        // stores NULL in that column.
        stmt.bindLong(5, value.getColorLabel());
        // Booleans are stored as 1 or 0; every reader below treats any non-zero value as true.
        final int _tmp = value.isPinned() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.isArchived() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // Unlike colorLabel, color is a nullable string, so a note can have no color stored at
        // all.
        if (value.getColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getColor());
        }
        // Dates go through Converters.dateToTimestamp, and a null result becomes SQL NULL. A note
        // without a linked date therefore stores NULL in linkedDate, which getNotesForDate can
        // never match.
        final Long _tmp_3 = Converters.dateToTimestamp(value.getLinkedDate());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        // createdAt is written exactly as the Note carries it; nothing here stamps the current
        // time, so the caller must set it before inserting.
        final Long _tmp_4 = Converters.dateToTimestamp(value.getCreatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_4);
        }
        // updatedAt drives the ordering of most lists below, so a note inserted with a null
        // updatedAt stores NULL, which SQLite sorts last under updatedAt DESC.
        final Long _tmp_5 = Converters.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_5);
        }
      }
    };
    // Only the primary key is bound. handle returns the number of rows removed, which delete
    // discards, so deleting a note that is not stored does nothing and raises no error.
    this.__deletionAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `notes` WHERE `id` = ?";
      }

      // One binding, the id, matching the single placeholder in the DELETE.
      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Binds thirteen values: the twelve columns in insert order, then the same id again for the
    // WHERE clause.
    this.__updateAdapterOfNote = new EntityDeletionOrUpdateAdapter<Note>(__db) {
      @Override
      public String createQuery() {
        // Setting id to itself keeps the key unchanged because parameters 1 and 13 carry the same
        // value. OR ABORT turns a constraint failure into an exception; a Note whose id matches no
        // row updates nothing and raises no error.
        return "UPDATE OR ABORT `notes` SET `id` = ?,`title` = ?,`content` = ?,`category` = ?,`colorLabel` = ?,`isPinned` = ?,`isFavorite` = ?,`isArchived` = ?,`color` = ?,`linkedDate` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      // Same binding order as the insert adapter for indexes 1 to 12, so the two bind bodies must
      // change together when a column is added.
      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        // First binding of the id, for SET id = ?.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        stmt.bindLong(5, value.getColorLabel());
        final int _tmp = value.isPinned() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.isArchived() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        if (value.getColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getColor());
        }
        final Long _tmp_3 = Converters.dateToTimestamp(value.getLinkedDate());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        final Long _tmp_4 = Converters.dateToTimestamp(value.getCreatedAt());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_4);
        }
        final Long _tmp_5 = Converters.dateToTimestamp(value.getUpdatedAt());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_5);
        }
        // Second binding of the id, for WHERE id = ?; both come from the same getter, and if they
        // ever differed the UPDATE would change the key of the matched row.
        stmt.bindLong(13, value.getId());
      }
    };
    // Each toggle owns its own shared statement; each UPDATE writes its flag plus updatedAt and
    // leaves every other column untouched.
    this.__preparedStmtOfSetPinned = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter order is flag, then updatedAt, then id, and the toggle methods bind indexes 1,
        // 2 and 3 in that order.
        final String _query = "UPDATE notes SET isPinned = ?, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notes SET isFavorite = ?, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetArchived = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE notes SET isArchived = ?, updatedAt = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert in its own transaction and returns the rowid reported by insertAndReturnId. If
   * the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back. Called
   * inside an outer transaction, this one nests into it, and the outer one decides the final
   * commit.
   */
  @Override
  public long insert(final Note note) {
    // Room check that fails when a suspending transaction is active on this database, since this
    // blocking call is not part of that transaction's flow; every write and Sync read here starts
    // with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNote.insertAndReturnId(note);
      // Must come after the statement and before endTransaction; without it, endTransaction rolls
      // back even after a successful insert.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Reached on success and on failure alike, so the transaction is always closed and the
      // database is not left inside it.
      __db.endTransaction();
    }
  }

  /**
   * Replaces the stored row with the Note's current fields in one transaction. Any field left null
   * on the Note is written as NULL, so callers should pass a fully loaded Note, for example one
   * obtained from getNoteByIdSync.
   */
  @Override
  public void update(final Note note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected row count, 0 when no row has this id; the count is dropped
      // here, so callers cannot tell a miss from a hit.
      __updateAdapterOfNote.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row with the Note's id in one transaction; observers of any LiveData query below
   * are re-run after it commits, and getNoteById then emits null for that id.
   */
  @Override
  public void delete(final Note note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses only the id bound by the deletion adapter; a Note with id 0 that was never stored
      // matches nothing.
      __deletionAdapterOfNote.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Changes isPinned and stamps updatedAt for one id without loading the note. The arguments are
   * bound before the transaction opens, and the statement is released in the outer finally, so the
   * shared statement goes back even when executeUpdateDelete throws. A null updatedAt stores NULL,
   * which sorts last in updatedAt DESC lists.
   */
  @Override
  public void setPinned(final long noteId, final boolean pinned, final Date updatedAt) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the single compiled statement when it is free, or a new one if another call
    // currently holds it; either way it must be released after use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPinned.acquire();
    int _argIndex = 1;
    // true is stored as 1 and false as 0, matching the encoding the entity adapters use.
    final int _tmp = pinned ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Same Converters path as the adapters, so timestamps written here compare consistently with
    // those written by insert and update.
    final Long _tmp_1 = Converters.dateToTimestamp(updatedAt);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    // An id that matches no row changes zero rows and raises nothing.
    _stmt.bindLong(_argIndex, noteId);
    try {
      // The transaction opens only after binding, so a failure while binding leaves no transaction
      // open but still reaches the release in the outer finally.
      __db.beginTransaction();
      try {
        // The affected-row count is ignored, so toggling a missing note passes silently.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to the shared holder; skipping this would make every later toggle
      // compile a fresh statement.
      __preparedStmtOfSetPinned.release(_stmt);
    }
  }

  /**
   * Same sequence as setPinned, against isFavorite. The flag only marks the row, and
   * getFavoriteNotes still hides the note once it is archived.
   */
  @Override
  public void setFavorite(final long noteId, final boolean fav, final Date updatedAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
    int _argIndex = 1;
    // fav true becomes 1, false becomes 0.
    final int _tmp = fav ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final Long _tmp_1 = Converters.dateToTimestamp(updatedAt);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, noteId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetFavorite.release(_stmt);
    }
  }

  /**
   * Same sequence, against isArchived. Archiving removes a note from every LiveData list here
   * except getArchivedNotes, and from the counts and the category list, while getAllNotesSync and
   * both id lookups still return it.
   */
  @Override
  public void setArchived(final long noteId, final boolean archived, final Date updatedAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetArchived.acquire();
    int _argIndex = 1;
    // Writing 0 brings an archived note back into the default lists on their next re-run.
    final int _tmp = archived ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final Long _tmp_1 = Converters.dateToTimestamp(updatedAt);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, noteId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetArchived.release(_stmt);
    }
  }

  /**
   * Lists every non-archived note, pinned notes first, then newest updatedAt first within each
   * group. Example: pinned A at updatedAt 5, unpinned B at 9 and pinned C at 7 come out C, A, B.
   * The query takes no arguments, so one RoomSQLiteQuery serves every re-run.
   */
  @Override
  public LiveData<List<Note>> getAllNotes() {
    final String _sql = "SELECT * FROM notes WHERE isArchived = 0 ORDER BY isPinned DESC, updatedAt DESC";
    // Taken from Room's shared query pool with zero arguments; it stays checked out for as long as
    // the Callable below lives and goes back in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Query re-runs whenever the "notes" table is invalidated
    return __db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, new Callable<List<Note>>() {
      @Override
      public List<Note> call() throws Exception {
        // Runs on Room's query executor each time the LiveData is active and the notes table has
        // changed. The cursor is closed in finally on every run, including runs where mapping
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run instead of once per row.
          // getColumnIndexOrThrow throws if a name is missing from the result, which happens when
          // the table and these names drift apart.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfColorLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "colorLabel");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfLinkedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedDate");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Pre-sized to the row count; a table with no matching rows gives an empty list, never
          // null.
          final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Note _item;
            // A fresh Note per row, so each emission hands observers new objects instead of edited
            // earlier ones.
            _item = new Note();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            // NULL text comes back as Java null, not as an empty string, so display code must
            // handle null titles.
            _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
            _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
            // colorLabel is read as a plain int with no NULL check, mirroring the adapters, which
            // always write a number there.
            _item.setColorLabel(_cursor.getInt(_cursorIndexOfColorLabel));
            final int _tmp;
            // Any non-zero stored value reads as true, e.g. 1 gives true, 0 gives false and 2
            // gives true.
            _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
            _item.setPinned(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _item.setFavorite(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
            _item.setArchived(_tmp_2 != 0);
            _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
            final Long _tmp_3;
            // A NULL date column yields a null Long, which is handed to Converters.fromTimestamp
            // unchanged.
            if (_cursor.isNull(_cursorIndexOfLinkedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLinkedDate);
            }
            _item.setLinkedDate(Converters.fromTimestamp(_tmp_3));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(Converters.fromTimestamp(_tmp_4));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(Converters.fromTimestamp(_tmp_5));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query object to Room's pool when the Callable is garbage-collected; until then
      // every re-run reuses it with the same bound arguments.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Only archived notes, newest updatedAt first; unlike getAllNotes, pinned notes get no
   * precedence. The row mapping is the same as in getAllNotes.
   */
  @Override
  public LiveData<List<Note>> getArchivedNotes() {
    final String _sql = "SELECT * FROM notes WHERE isArchived = 1 ORDER BY updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the notes table, so an archive or unarchive through setArchived re-runs this list as
    // well as the default list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, new Callable<List<Note>>() {
      @Override
      public List<Note> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfColorLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "colorLabel");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfLinkedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedDate");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Note _item;
            _item = new Note();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
            _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
            _item.setColorLabel(_cursor.getInt(_cursorIndexOfColorLabel));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
            _item.setPinned(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _item.setFavorite(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
            _item.setArchived(_tmp_2 != 0);
            _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLinkedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLinkedDate);
            }
            _item.setLinkedDate(Converters.fromTimestamp(_tmp_3));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(Converters.fromTimestamp(_tmp_4));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(Converters.fromTimestamp(_tmp_5));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Favorites that are not archived, newest updatedAt first; pinned notes get no precedence here
   * either.
   */
  @Override
  public LiveData<List<Note>> getFavoriteNotes() {
    final String _sql = "SELECT * FROM notes WHERE isFavorite = 1 AND isArchived = 0 ORDER BY updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any change to the notes table re-runs this query, not only changes to favorite rows.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, new Callable<List<Note>>() {
      @Override
      public List<Note> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfColorLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "colorLabel");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfLinkedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedDate");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Note _item;
            _item = new Note();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
            _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
            _item.setColorLabel(_cursor.getInt(_cursorIndexOfColorLabel));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
            _item.setPinned(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _item.setFavorite(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
            _item.setArchived(_tmp_2 != 0);
            _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLinkedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLinkedDate);
            }
            _item.setLinkedDate(Converters.fromTimestamp(_tmp_3));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(Converters.fromTimestamp(_tmp_4));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(Converters.fromTimestamp(_tmp_5));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observes one note by id whatever its archived flag. The id is bound once here, so this
   * LiveData always tracks that same id; any change to the notes table re-runs the lookup, even a
   * change to a different row.
   */
  @Override
  public LiveData<Note> getNoteById(final long id) {
    final String _sql = "SELECT * FROM notes WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before the LiveData is created, so the argument is part of the pooled query the
    // Callable keeps using.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, new Callable<Note>() {
      @Override
      public Note call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfColorLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "colorLabel");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfLinkedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedDate");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final Note _result;
          // Reads only the first row; because id is the key, at most one row is expected. Emits
          // null when no row has this id, for example after delete, so observers must handle null.
          if(_cursor.moveToFirst()) {
            _result = new Note();
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _result.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
            _result.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
            _result.setColorLabel(_cursor.getInt(_cursorIndexOfColorLabel));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
            _result.setPinned(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _result.setFavorite(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
            _result.setArchived(_tmp_2 != 0);
            _result.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLinkedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLinkedDate);
            }
            _result.setLinkedDate(Converters.fromTimestamp(_tmp_3));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(Converters.fromTimestamp(_tmp_4));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _result.setUpdatedAt(Converters.fromTimestamp(_tmp_5));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Pinned notes that are not archived, newest updatedAt first. Each pinned note also appears in
   * getAllNotes, where it is placed ahead of the unpinned notes.
   */
  @Override
  public LiveData<List<Note>> getPinnedNotes() {
    final String _sql = "SELECT * FROM notes WHERE isPinned = 1 AND isArchived = 0 ORDER BY updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The mapping below reads the same twelve columns in the same way as getAllNotes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, new Callable<List<Note>>() {
      @Override
      public List<Note> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfColorLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "colorLabel");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfLinkedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedDate");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Note _item;
            _item = new Note();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
            _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
            _item.setColorLabel(_cursor.getInt(_cursorIndexOfColorLabel));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
            _item.setPinned(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _item.setFavorite(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
            _item.setArchived(_tmp_2 != 0);
            _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLinkedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLinkedDate);
            }
            _item.setLinkedDate(Converters.fromTimestamp(_tmp_3));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(Converters.fromTimestamp(_tmp_4));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(Converters.fromTimestamp(_tmp_5));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Matches notes whose linkedDate falls on the same UTC calendar day as the given date, whatever
   * the time of day.
   */
  @Override
  public LiveData<List<Note>> getNotesForDate(final Date date) {
    // Both sides divide by 1000, treating stored values as milliseconds, before date() truncates
    // to a day in UTC. Example: 86,400,000 and 100,000,000 ms give 86,400 and 100,000 s, both
    // inside the 86,400 to 172,799 s day, so they match; 172,800,000 ms starts the next day and
    // does not. A NULL on either side makes the comparison NULL, so no match. There is no ORDER
    // BY, so row order is up to SQLite.
    final String _sql = "SELECT * FROM notes WHERE date(linkedDate / 1000, 'unixepoch') = date(? / 1000, 'unixepoch') AND isArchived = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL, which by the comparison above yields an empty list rather than an
    // error.
    final Long _tmp = Converters.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, new Callable<List<Note>>() {
      @Override
      public List<Note> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfColorLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "colorLabel");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfLinkedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedDate");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Note _item;
            _item = new Note();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
            _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
            _item.setColorLabel(_cursor.getInt(_cursorIndexOfColorLabel));
            // Temporaries here are numbered one higher because _tmp already holds the bound
            // argument; the columns read and the conversions are the same as in the other
            // mappings.
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPinned);
            _item.setPinned(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _item.setFavorite(_tmp_2 != 0);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsArchived);
            _item.setArchived(_tmp_3 != 0);
            _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLinkedDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfLinkedDate);
            }
            _item.setLinkedDate(Converters.fromTimestamp(_tmp_4));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(Converters.fromTimestamp(_tmp_5));
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(Converters.fromTimestamp(_tmp_6));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Exact category match among non-archived notes, pinned first, then newest updatedAt. A null
   * category binds NULL, and category = NULL is never true in SQL, so notes without a category
   * cannot be listed through this method.
   */
  @Override
  public LiveData<List<Note>> getNotesByCategory(final String category) {
    final String _sql = "SELECT * FROM notes WHERE category = ? AND isArchived = 0 ORDER BY isPinned DESC, updatedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The category is bound once, when the LiveData is created; switching categories means calling
    // this method again for a new LiveData.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, new Callable<List<Note>>() {
      @Override
      public List<Note> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfColorLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "colorLabel");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfLinkedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedDate");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Note _item;
            _item = new Note();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
            _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
            _item.setColorLabel(_cursor.getInt(_cursorIndexOfColorLabel));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
            _item.setPinned(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _item.setFavorite(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
            _item.setArchived(_tmp_2 != 0);
            _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLinkedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLinkedDate);
            }
            _item.setLinkedDate(Converters.fromTimestamp(_tmp_3));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(Converters.fromTimestamp(_tmp_4));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(Converters.fromTimestamp(_tmp_5));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists each category in use by a non-archived note, as plain strings rather than Notes.
   */
  @Override
  public LiveData<List<String>> getAllCategories() {
    // DISTINCT removes repeats, so a category used by five notes appears once; categories used
    // only by archived notes drop out. There is no ORDER BY, so order is unspecified.
    final String _sql = "SELECT DISTINCT category FROM notes WHERE category IS NOT NULL AND isArchived = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Reads column 0, the only one selected, without a name lookup.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // The WHERE clause already excludes NULL, so this null branch only mirrors the
            // nullable-text pattern used elsewhere.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Substring search over title or content among non-archived notes, re-run on every notes change
   * while observed.
   */
  @Override
  public LiveData<List<Note>> searchNotes(final String query) {
    // Each ? is wrapped as '%' || ? || '%', so "milk" becomes "%milk%" and matches any title or
    // content containing it; SQLite's default LIKE ignores case for ASCII letters only. Any % or _
    // inside the query also acts as a wildcard. An empty query gives '%%' and matches every note
    // with a non-null title or content; a null query makes both patterns NULL and matches nothing.
    final String _sql = "SELECT * FROM notes WHERE (title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%') AND isArchived = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The two placeholders are separate parameters, so the same query string is bound at index 1
    // for title and at index 2 for content.
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, new Callable<List<Note>>() {
      @Override
      public List<Note> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfColorLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "colorLabel");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfLinkedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedDate");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Note _item;
            _item = new Note();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
            _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
            _item.setColorLabel(_cursor.getInt(_cursorIndexOfColorLabel));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
            _item.setPinned(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _item.setFavorite(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
            _item.setArchived(_tmp_2 != 0);
            _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLinkedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLinkedDate);
            }
            _item.setLinkedDate(Converters.fromTimestamp(_tmp_3));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(Converters.fromTimestamp(_tmp_4));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(Converters.fromTimestamp(_tmp_5));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Most recently updated non-archived notes, capped at limit rows, which stays fixed for this
   * LiveData's life. LIMIT applies after the sort, so limit 3 yields the three latest. SQLite
   * treats a negative LIMIT as no limit, so -1 returns every non-archived note, while 0 returns
   * none.
   */
  @Override
  public LiveData<List<Note>> getRecentNotes(final int limit) {
    final String _sql = "SELECT * FROM notes WHERE isArchived = 0 ORDER BY updatedAt DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to a long for binding; there is no range check here.
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, new Callable<List<Note>>() {
      @Override
      public List<Note> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfColorLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "colorLabel");
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfLinkedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedDate");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Note _item;
            _item = new Note();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
            _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
            _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
            _item.setColorLabel(_cursor.getInt(_cursorIndexOfColorLabel));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
            _item.setPinned(_tmp != 0);
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _item.setFavorite(_tmp_1 != 0);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
            _item.setArchived(_tmp_2 != 0);
            _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLinkedDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLinkedDate);
            }
            _item.setLinkedDate(Converters.fromTimestamp(_tmp_3));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(Converters.fromTimestamp(_tmp_4));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item.setUpdatedAt(Converters.fromTimestamp(_tmp_5));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot count of non-archived notes on the calling thread. COUNT(*) always yields exactly one
   * row, so the 0 fallback only covers an empty cursor. The query is released in finally right
   * after use, since nothing re-runs it.
   */
  @Override
  public int getNoteCountSync() {
    final String _sql = "SELECT COUNT(*) FROM notes WHERE isArchived = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Blocks until SQLite answers; unlike the LiveData methods, nothing moves this work off the
    // caller's thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Fallback for a cursor with no rows, which COUNT(*) does not produce.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable form of the same count, re-run on each notes change. The value is a boxed Integer
   * that is null only if the cursor has no row or the value is NULL, neither of which COUNT(*)
   * produces.
   */
  @Override
  public LiveData<Integer> getNoteCount() {
    final String _sql = "SELECT COUNT(*) FROM notes WHERE isArchived = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // The null check exists only because the result type is a nullable Integer; a count is
            // never NULL.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Every note, archived ones included, newest createdAt first, read once on the calling thread.
   * Unlike getAllNotes, it neither filters on isArchived nor puts pinned notes first.
   */
  @Override
  public List<Note> getAllNotesSync() {
    final String _sql = "SELECT * FROM notes ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs immediately; the returned list is a snapshot that later writes do not change.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfColorLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "colorLabel");
      final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLinkedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedDate");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Note _item;
        _item = new Note();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
        _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
        _item.setColorLabel(_cursor.getInt(_cursorIndexOfColorLabel));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
        _item.setPinned(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _item.setFavorite(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _item.setArchived(_tmp_2 != 0);
        _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLinkedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLinkedDate);
        }
        _item.setLinkedDate(Converters.fromTimestamp(_tmp_3));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(Converters.fromTimestamp(_tmp_4));
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(Converters.fromTimestamp(_tmp_5));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, and both happen even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking lookup by id, archived notes included; returns null when no row matches, e.g. for an
   * id that has been deleted.
   */
  @Override
  public Note getNoteByIdSync(final long id) {
    final String _sql = "SELECT * FROM notes WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before the assertion and the query, so a failed assertion still leaves this pooled
    // query checked out; the release in finally is reached only once the cursor exists.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfColorLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "colorLabel");
      final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLinkedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedDate");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final Note _result;
      // Only the first row is mapped, and if there is no row the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new Note();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _result.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
        _result.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
        _result.setColorLabel(_cursor.getInt(_cursorIndexOfColorLabel));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
        _result.setPinned(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _result.setFavorite(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _result.setArchived(_tmp_2 != 0);
        _result.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLinkedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLinkedDate);
        }
        _result.setLinkedDate(Converters.fromTimestamp(_tmp_3));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(Converters.fromTimestamp(_tmp_4));
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(Converters.fromTimestamp(_tmp_5));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking form of searchNotes with the same pattern rules: empty text matches broadly, null
   * matches nothing, and % or _ act as wildcards. The result is a snapshot that later writes do
   * not update.
   */
  @Override
  public List<Note> searchNotesSync(final String query) {
    final String _sql = "SELECT * FROM notes WHERE (title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%') AND isArchived = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Checked after binding but before touching the database, the same order the other Sync reads
    // use.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfColorLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "colorLabel");
      final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLinkedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedDate");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Note _item;
        _item = new Note();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _item.setContent(_cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent));
        _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
        _item.setColorLabel(_cursor.getInt(_cursorIndexOfColorLabel));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
        _item.setPinned(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _item.setFavorite(_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsArchived);
        _item.setArchived(_tmp_2 != 0);
        _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLinkedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLinkedDate);
        }
        _item.setLinkedDate(Converters.fromTimestamp(_tmp_3));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(Converters.fromTimestamp(_tmp_4));
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(Converters.fromTimestamp(_tmp_5));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converter classes for Room to provide; date conversion in this class calls the
   * static Converters methods directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
