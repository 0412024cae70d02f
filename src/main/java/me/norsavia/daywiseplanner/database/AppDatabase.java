/*
 * Declares the Room database holding tasks, subtasks, categories, diary entries, notes and events,
 * with Converters mapping field types Room cannot store directly. One instance per process is
 * built lazily by getInstance and shared through the DAO accessors.
 */
package me.norsavia.daywiseplanner.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import me.norsavia.daywiseplanner.models.Category;
import me.norsavia.daywiseplanner.models.DiaryEntry;
import me.norsavia.daywiseplanner.models.Event;
import me.norsavia.daywiseplanner.models.Note;
import me.norsavia.daywiseplanner.models.Subtask;
import me.norsavia.daywiseplanner.models.Task;

@Database(entities = {Task.class, Subtask.class, Category.class, DiaryEntry.class, Note.class, Event.class},
        version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "daily_planner_db";
    // Together with the synchronized getInstance, volatile makes every thread see the one built
    // instance.
    private static volatile AppDatabase instance;

    public abstract TaskDao taskDao();
    public abstract CategoryDao categoryDao();
    public abstract SubtaskDao subtaskDao();
    public abstract ReminderDao reminderDao();
    public abstract DiaryDao diaryDao();
    public abstract NoteDao noteDao();
    public abstract EventDao eventDao();

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            // Uses the application context so the singleton never holds on to a passed-in
            // activity.
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(
                context.getApplicationContext(),
                AppDatabase.class,
                DATABASE_NAME);
            // When the schema version changes without a migration, Room drops and recreates every
            // table, losing stored data.
            builder.fallbackToDestructiveMigration();
            instance = builder.build();
        }
        return instance;
    }
}
