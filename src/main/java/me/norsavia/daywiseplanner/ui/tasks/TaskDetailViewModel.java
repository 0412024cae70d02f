/*
 * Read-only view model for the detail screen; it passes through the DAO LiveData for one task and
 * for that task's subtasks and holds no state of its own.
 */
package me.norsavia.daywiseplanner.ui.tasks;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import me.norsavia.daywiseplanner.models.Subtask;
import me.norsavia.daywiseplanner.models.Task;

import unnamed.TaskRepository;

public class TaskDetailViewModel extends AndroidViewModel {
    private final TaskRepository taskRepository;

    public TaskDetailViewModel(Application application) {
        super(application);
        // Built from the application, unlike the other task view models, which pass the DAOs in
        // directly.
        taskRepository = new TaskRepository(application);
    }

    public LiveData<Task> getTaskById(long taskId) {
        return taskRepository.taskDao.getTaskById(taskId);
    }

    public LiveData<List<Subtask>> getSubtasksForTask(long taskId) {
        return taskRepository.subtaskDao.getSubtasksForTask(taskId);
    }
}
