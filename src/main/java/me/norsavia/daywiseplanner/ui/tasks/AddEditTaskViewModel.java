/*
 * Backs the add/edit screen: it exposes a task and its subtasks as LiveData read straight from the
 * DAOs, holds the task the screen is editing, and runs task and subtask writes off the main
 * thread. Subtask inserts and the bulk subtask delete share one single-thread executor, so a
 * delete followed by inserts runs in that order. Other writes each get a new executor. updateTask
 * and insertTaskSync also refresh the task's reminder through NotificationHelper.
 */
package me.norsavia.daywiseplanner.ui.tasks;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.norsavia.daywiseplanner.database.AppDatabase;
import me.norsavia.daywiseplanner.models.Category;
import me.norsavia.daywiseplanner.models.Subtask;
import me.norsavia.daywiseplanner.models.Task;
import me.norsavia.daywiseplanner.notifications.NotificationHelper;

import unnamed.CategoryInitTask;
import unnamed.CategoryRepository;
import unnamed.RepositoryLongTask;
import unnamed.RepositoryTask;
import unnamed.SubtaskRepositoryTask;
import unnamed.TaskRepository;

public class AddEditTaskViewModel extends AndroidViewModel {
    private final TaskRepository taskRepository;
    private final CategoryRepository categoryRepository;
    /**
     * Set from the screen's first loaded task and kept across rotation with this view model; the
     * activity reads non-null as the form already being filled.
     */
    private Task currentTask;
    /** Subtask inserts and deletes run here one at a time, in the order they are submitted. */
    private final ExecutorService subtaskExecutor = Executors.newSingleThreadExecutor();

    public AddEditTaskViewModel(Application application) {
        super(application);

        // Both repositories are built on the one shared database instance.
        AppDatabase database = AppDatabase.getInstance(application);
        taskRepository = new TaskRepository(database.taskDao(), database.subtaskDao());
        categoryRepository = new CategoryRepository(database.categoryDao());

        // Runs on a fresh thread, so the constructor returns without waiting for it.
        Executors.newSingleThreadExecutor().execute(
                new CategoryInitTask(4, categoryRepository)
        );
    }

    public void setCurrentTask(Task task) {
        this.currentTask = task;
    }

    public Task getCurrentTask() {
        return currentTask;
    }

    public LiveData<Task> getTaskById(long taskId) {
        return taskRepository.taskDao.getTaskById(taskId);
    }

    public LiveData<List<Subtask>> getSubtasksForTask(long taskId) {
        return taskRepository.subtaskDao.getSubtasksForTask(taskId);
    }

    public void insertTask(Task task) {
        // The generated id is not returned here; insertTaskSync is the form that returns it.
        Executors.newSingleThreadExecutor().execute(
                () -> taskRepository.taskDao.insert(task)
        );
    }

    public void updateTask(Task task) {
        // The reminder is refreshed on the calling thread before the write is queued, using the
        // task's field values at this moment.
        new NotificationHelper(getApplication()).updateTaskReminder(task);
        // The outer executor only hands the RepositoryTask to a second new executor, so the write
        // runs two threads away from the caller.
        Executors.newSingleThreadExecutor().execute(
                () -> Executors.newSingleThreadExecutor().execute(
                        new RepositoryTask(taskRepository, task, 1))
        );
    }

    public void deleteTask(Task task) {
        Executors.newSingleThreadExecutor().execute(
                () -> Executors.newSingleThreadExecutor().execute(
                        new RepositoryTask(taskRepository, task, 0))
        );
    }

    /** TaskAction's forms (kinds 0 update, 1 delete, others insert) of the methods above. */
    public static void runUpdateTask(AddEditTaskViewModel viewModel, Task task) {
        viewModel.updateTask(task);
    }

    public static void runDeleteTask(AddEditTaskViewModel viewModel, Task task) {
        viewModel.deleteTask(task);
    }

    public static void runInsertTask(AddEditTaskViewModel viewModel, Task task) {
        viewModel.insertTask(task);
    }

    public void insertSubtask(Subtask subtask) {
        subtaskExecutor.execute(
                new SubtaskRepositoryTask(taskRepository, subtask, 0)
        );
    }

    public void updateSubtask(Subtask subtask) {
        // This update gets its own new executor, so it is not ordered with the inserts and deletes
        // on subtaskExecutor.
        Executors.newSingleThreadExecutor().execute(
                new SubtaskRepositoryTask(taskRepository, subtask, 1)
        );
    }

    public void deleteSubtasksForTask(long taskId) {
        // Queued on subtaskExecutor, so inserts submitted after it start only once it has
        // finished.
        subtaskExecutor.execute(
                new RepositoryLongTask(taskRepository, taskId, 3)
        );
    }

    public LiveData<List<Category>> getCategories() {
        return categoryRepository.categoryDao.getAllCategories();
    }

    /**
     * Blocks the calling thread until the row is stored; the activity calls it from a background
     * executor.
     */
    public long insertTaskSync(Task task) {
        // The id from the insert is written back into the task before the reminder update, so the
        // reminder is built with the real id.
        task.setId(taskRepository.taskDao.insert(task));
        new NotificationHelper(getApplication()).updateTaskReminder(task);
        return task.getId();
    }
}
