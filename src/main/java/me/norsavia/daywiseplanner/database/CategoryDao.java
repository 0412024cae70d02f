/*
 * Room access to task categories: insert returns the new row id, the live list comes sorted by
 * name, and the count is read on the calling thread.
 */
package me.norsavia.daywiseplanner.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import me.norsavia.daywiseplanner.models.Category;

@Dao
public interface CategoryDao {

    @Insert
    long insert(Category category);

    @Query("SELECT * FROM categories ORDER BY name ASC")
    LiveData<List<Category>> getAllCategories();

    @Query("SELECT COUNT(*) FROM categories")
    int getCategoryCountSync();
}
