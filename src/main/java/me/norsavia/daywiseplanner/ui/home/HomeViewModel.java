package me.norsavia.daywiseplanner.ui.home;

import android.app.Application;

import me.norsavia.daywiseplanner.ui.tasks.TasksViewModel;

/**
 * Backs the Home tab: the task list under the "today" filter. Status changes, and the static
 * runUpdateTaskStatus that ViewModelRunnable calls, are TasksViewModel's.
 */
public class HomeViewModel extends TasksViewModel {

    public HomeViewModel(Application application) {
        super(application);
        // Set in the constructor, so the first list the tab sees is already filtered to today.
        setFilter("today");
    }
}
