package me.norsavia.daywiseplanner.database;

import androidx.room.Dao;

/**
 * Reminders live on their tasks (hasReminder, reminderTime); AppDatabase names this DAO, and no
 * caller asks it for anything yet.
 */
@Dao
public interface ReminderDao {
}
