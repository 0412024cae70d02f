/*
 * Supplies the task list screen with one LiveData, filteredTasks, whose content comes from
 * whichever DAO query was chosen last. Each of setFilter, search, setSortOrder, setPriorityFilter
 * and setReminderFilter detaches the previous query from the mediator and attaches a new one, so
 * only the newest query feeds the list. currentFilter remembers only the last named filter, and
 * refresh re-applies it. Status changes and deletes run on background threads through
 * RepositoryTask.
 */
package me.norsavia.daywiseplanner.ui.tasks;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;

import me.norsavia.daywiseplanner.database.AppDatabase;
import me.norsavia.daywiseplanner.models.Task;

import unnamed.RepositoryTask;
import unnamed.TaskRepository;

public class TasksViewModel extends AndroidViewModel {
    private final TaskRepository taskRepository;
    /**
     * The mediator the screen observes; it forwards each value of currentSource and nothing else.
     */
    private final MediatorLiveData<List<Task>> filteredTasks = new MediatorLiveData<>();
    /**
     * Name given to the last setFilter call, starting at "all"; search, sort and the priority or
     * reminder filters leave it unchanged.
     */
    private final MutableLiveData<String> currentFilter = new MutableLiveData<>("all");
    /**
     * The query now attached to filteredTasks, kept so the next change can detach it first.
     */
    private LiveData<List<Task>> currentSource;

    public TasksViewModel(Application application) {
        super(application);
        AppDatabase database = AppDatabase.getInstance(application);
        taskRepository = new TaskRepository(database.taskDao(), database.subtaskDao());

        // Initialize with all tasks
        setFilter("all");
    }

    public LiveData<List<Task>> getFilteredTasks() {
        return filteredTasks;
    }

    public void setFilter(String filter) {
        // Stored first so refresh can re-apply the same filter later.
        currentFilter.setValue(filter);

        // Remove previous source
        if (currentSource != null) {
            // Without this, the old query would keep pushing its lists into filteredTasks
            // alongside the new one.
            filteredTasks.removeSource(currentSource);
        }

        // Set new source based on filter
        switch (filter) {
            case "today":
                // "today" and "upcoming" take the current time at the moment of the call, so
                // refresh recomputes them against a new time.
                currentSource = taskRepository.getTasksForToday(new Date());
                break;
            case "upcoming":
                currentSource = taskRepository.taskDao.getUpcomingTasks(new Date());
                break;
            case "completed":
                // Status 2 is the completed value that updateTaskStatus writes.
                currentSource = taskRepository.taskDao.getTasksByStatus(2);
                break;
            case "all":
            default:
                // Any name not listed above falls back to all tasks.
                currentSource = taskRepository.taskDao.getAllTasks();
                break;
        }

        // filteredTasks::setValue forwards each list from the new query unchanged.
        filteredTasks.addSource(currentSource, filteredTasks::setValue);
    }

    public void search(String query) {
        if (currentSource != null) {
            filteredTasks.removeSource(currentSource);
        }

        // The query is wrapped in % wildcards, so "milk" becomes "%milk%" and an empty query
        // becomes "%%".
        currentSource = taskRepository.taskDao.searchTasks("%" + query + "%");
        filteredTasks.addSource(currentSource, filteredTasks::setValue);
    }

    public void setSortOrder(String sortOrder) {
        if (currentSource != null) {
            filteredTasks.removeSource(currentSource);
        }

        // Any sort key not listed falls back to getAllTasks.
        switch (sortOrder) {
            case "priority_desc":
                currentSource = taskRepository.taskDao.getAllTasksSortedByPriorityDesc();
                break;
            case "priority_asc":
                currentSource = taskRepository.taskDao.getAllTasksSortedByPriorityAsc();
                break;
            case "due_desc":
                currentSource = taskRepository.taskDao.getAllTasksSortedByDueDateDesc();
                break;
            case "due_asc":
                currentSource = taskRepository.taskDao.getAllTasksSortedByDueDateAsc();
                break;
            case "title_asc":
                currentSource = taskRepository.taskDao.getAllTasksSortedByTitle();
                break;
            case "created_desc":
                currentSource = taskRepository.taskDao.getAllTasksSortedByCreatedDate();
                break;
            default:
                currentSource = taskRepository.taskDao.getAllTasks();
                break;
        }

        filteredTasks.addSource(currentSource, filteredTasks::setValue);
    }

    public void setPriorityFilter(int priority) {
        if (currentSource != null) {
            filteredTasks.removeSource(currentSource);
        }

        // Replaces the current query outright, so it is not combined with an earlier filter or
        // search.
        currentSource = taskRepository.taskDao.getTasksByPriority(priority);
        filteredTasks.addSource(currentSource, filteredTasks::setValue);
    }

    public void setReminderFilter(boolean hasReminder) {
        if (currentSource != null) {
            filteredTasks.removeSource(currentSource);
        }

        currentSource = taskRepository.taskDao.getTasksWithReminder();
        filteredTasks.addSource(currentSource, filteredTasks::setValue);
    }

    public void updateTaskStatus(Task task, boolean isCompleted) {
        // The task object is changed on a new thread, and the write is then handed to another new
        // thread.
        Executors.newSingleThreadExecutor().execute(() -> {
            // Status 2 marks the task as completed
            if (isCompleted) {
                task.setStatus(2);
                task.setCompletedAt(new Date());
            } else {
                // Un-completing sets status 0 and clears completedAt.
                task.setStatus(0);
                task.setCompletedAt(null);
            }
            task.setUpdatedAt(new Date());
            Executors.newSingleThreadExecutor().execute(
                    new RepositoryTask(taskRepository, task, 1));
        });
    }

    /** ViewModelRunnable's form of updateTaskStatus (its kind 1 for HomeViewModel, default here). */
    public static void runUpdateTaskStatus(TasksViewModel viewModel, boolean isCompleted, Task task) {
        // The arguments are reordered into updateTaskStatus's (task, isCompleted) order.
        viewModel.updateTaskStatus(task, isCompleted);
    }

    public void deleteTask(Task task) {
        Executors.newSingleThreadExecutor().execute(
                () -> Executors.newSingleThreadExecutor().execute(
                        new RepositoryTask(taskRepository, task, 0))
        );
    }

    public void refresh() {
        // currentFilter is never null here, because the constructor calls setFilter("all") first.
        String filter = currentFilter.getValue();
        if (filter != null) {
            // Re-running setFilter rebuilds the query, replacing any search, sort or priority
            // source with the named filter.
            setFilter(filter);
        }
    }
}
