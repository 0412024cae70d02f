package me.norsavia.daywiseplanner.database;

import android.content.Context;

import unnamed.Ao;
import unnamed.Bn;
import unnamed.zn;

public abstract class AppDatabase extends Bn {

    private static final String DATABASE_NAME = "daily_planner_db";
    private static volatile AppDatabase instance;

    public abstract TaskDao taskDao();
    public abstract CategoryDao categoryDao();
    public abstract SubtaskDao subtaskDao();
    public abstract ReminderDao reminderDao();
    public abstract DiaryDao diaryDao();
    public abstract NoteDao noteDao();
    public abstract EventDao eventDao();

    /**
     * Synchronized, so concurrent first calls build only one database.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            zn builder = Ao.i(
                context.getApplicationContext(),
                AppDatabase.class,
                DATABASE_NAME);
            builder.l = false;
            builder.m = true;
            instance = (AppDatabase) builder.b();
        }
        return instance;
    }
}
