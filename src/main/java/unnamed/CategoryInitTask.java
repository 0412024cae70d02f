/*
 * Seeds the category table through the repository's DAO. Kind 4 counts the rows and inserts four
 * named categories with their colour strings only when the count is zero; any other kind returns
 * without doing anything.
 */
package unnamed;

import me.norsavia.daywiseplanner.models.Category;

/**
 * Category setup run off the main thread: 4 fills an empty category table with the defaults.
 */
public final class CategoryInitTask implements Runnable {
    public final int kind;
    public final CategoryRepository repository;

    public CategoryInitTask(int kind, CategoryRepository repository) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                // A table with any row, even one the user added, is left unchanged, so running the
                // task again after it has finished adds no duplicates.
                if (this.repository.categoryDao.getCategoryCountSync() == 0) {
                    this.repository.categoryDao.insert(new Category("Work", "#3F51B5"));
                    this.repository.categoryDao.insert(new Category("Personal", "#009688"));
                    this.repository.categoryDao.insert(new Category("Health", "#E91E63"));
                    this.repository.categoryDao.insert(new Category("Shopping", "#FF9800"));
                }
                return;
            default:
                return;
        }
    }
}
