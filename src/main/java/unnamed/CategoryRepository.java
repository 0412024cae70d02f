/*
 * Holds the category DAO that CategoryInitTask uses to count and insert rows.
 */
package unnamed;

import me.norsavia.daywiseplanner.database.CategoryDao;

public class CategoryRepository {
    public final CategoryDao categoryDao;

    public CategoryRepository(CategoryDao categoryDao) {
        this.categoryDao = categoryDao;
    }
}
