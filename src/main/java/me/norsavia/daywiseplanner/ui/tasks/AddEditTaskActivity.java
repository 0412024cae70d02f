/*
 * Drives a form that either creates a task or edits the one named by the "task_id" extra, then
 * writes the task and its subtasks through AddEditTaskViewModel. onCreate wires the views and
 * listeners first, then starts loading the stored task in edit mode, then applies a
 * "selected_date" extra, and finally any saved picker time, so a restored time wins. The calendar
 * field holds the picked due date and time: the pickers write to it and updateDateTimeViews
 * mirrors it into the two text views. On save the form is copied into a Task. An edit updates that
 * task and replaces its subtasks. A new task is inserted on a background thread, and its subtasks
 * are then saved under the returned id before the screen closes.
 */
package me.norsavia.daywiseplanner.ui.tasks;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.models.Subtask;
import me.norsavia.daywiseplanner.models.Task;

import unnamed.AddEditTaskClickListener;
import unnamed.BaseActivity;
import unnamed.SubtaskAdapter;

public class AddEditTaskActivity extends BaseActivity {

    // Views
    public EditText titleInput;
    public EditText descriptionInput;
    public TextView dateText;
    public TextView timeText;
    public ChipGroup priorityGroup;
    public MaterialSwitch reminderSwitch;
    public MaterialCardView reminderCard;
    public TextView reminderText;
    public RecyclerView subtaskList;
    public MaterialButton addSubtaskButton;

    // Data
    public AddEditTaskViewModel viewModel;
    public SubtaskAdapter subtaskAdapter;
    /**
     * Backing list shared with subtaskAdapter; loadTask refills it in place and save writes each
     * entry, so it has to stay the same instance, which final guarantees.
     */
    public final ArrayList<Subtask> subtasks = new ArrayList<>();
    /**
     * Single holder of the due date and time: created in onCreate, set by the pickers, loadTask,
     * the intent extra and saved state, and read on save.
     */
    public Calendar calendar;
    /**
     * -1 means no task id was passed; any other value puts the screen in edit mode.
     */
    public long taskId = -1;
    public boolean isEditMode = false;
    /**
     * Index into the four reminder labels built in initViews, so it must stay between 0 and 3.
     */
    public int reminderIndex = 1; // Default: 30 minutes before

    // Date and time formats
    public final SimpleDateFormat dateFormat =
            new SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault());
    /**
     * Twelve-hour pattern, matching the time picker's 12-hour mode; 14:05 shows as "2:05 PM" in an
     * English locale.
     */
    public final SimpleDateFormat timeFormat =
            new SimpleDateFormat("h:mm a", Locale.getDefault());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_task);

        // The view model outlives a rotation, so its current task tells loadTask whether the form
        // was already filled.
        viewModel = new ViewModelProvider(this).get(AddEditTaskViewModel.class);
        calendar = Calendar.getInstance();

        // initViews must run first, because the later steps and updateDateTimeViews use the views
        // it looks up.
        initViews();
        setupToolbar();
        setupListeners();

        // Check if editing existing task
        taskId = getIntent().getLongExtra("task_id", -1);
        if (taskId != -1) {
            isEditMode = true;
            // setupToolbar already ran while isEditMode was still false, so the edit title is set
            // again here.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(R.string.edit_task);
            }
            // loadTask only registers observers; the stored task fills the form after this method
            // returns, so on a first launch its due date replaces the selected_date value applied
            // below.
            loadTask();
        }

        // Set default date from intent
        long dateMillis = getIntent().getLongExtra("selected_date", -1);
        if (dateMillis != -1) {
            calendar.setTimeInMillis(dateMillis);
            updateDateTimeViews();
        }
        // A picked date and time outlive a rotation.
        if (savedInstanceState != null) {
            // Read after the intent extra so the value saved before a rotation wins; in edit mode
            // loadTask then skips refilling, because the view model already holds the task.
            calendar.setTimeInMillis(savedInstanceState.getLong("calendar"));
            updateDateTimeViews();
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as epoch milliseconds, the form onCreate reads back with setTimeInMillis.
        outState.putLong("calendar", calendar.getTimeInMillis());
    }

    private void initViews() {
        titleInput = findViewById(R.id.titleInput);
        descriptionInput = findViewById(R.id.descriptionInput);
        dateText = findViewById(R.id.dateText);
        timeText = findViewById(R.id.timeText);
        priorityGroup = findViewById(R.id.priorityGroup);
        reminderSwitch = findViewById(R.id.reminderSwitch);
        reminderCard = findViewById(R.id.reminderOptionCard);
        reminderText = findViewById(R.id.reminderText);
        subtaskList = findViewById(R.id.subtaskList);
        addSubtaskButton = findViewById(R.id.addSubtaskButton);

        // Setup subtask adapter
        if (subtaskList != null) {
            // The adapter wraps the shared subtasks list, so refilling that list is what changes
            // the rows it shows.
            subtaskAdapter = new SubtaskAdapter(subtasks, this);
            subtaskList.setLayoutManager(new LinearLayoutManager(this));
            subtaskList.setAdapter(subtaskAdapter);
        }

        // Setup reminder toggle
        if (reminderSwitch != null && reminderCard != null) {
            // The card's visibility starts from the switch's current state and then follows each
            // toggle, including the one loadTask makes with setChecked.
            reminderCard.setVisibility(reminderSwitch.isChecked() ? View.VISIBLE : View.GONE);
            reminderSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                reminderCard.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            });

            // Setup reminder text and click listener
            if (reminderText != null) {
                String[] reminderOptions = {"15 minutes before", "30 minutes before",
                        "1 hour before", "1 day before"};
                // The label is taken from reminderIndex, so with the starting index 1 it shows the
                // second entry.
                reminderText.setText(reminderOptions[reminderIndex]);

                reminderCard.setOnClickListener(v -> showReminderOptions(reminderOptions));
            }
        }

        // Setup add subtask button
        if (addSubtaskButton != null) {
            addSubtaskButton.setOnClickListener(new AddEditTaskClickListener(this, 2));
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(isEditMode ? R.string.edit_task : R.string.add_task);
        }

        // The navigation arrow closes the screen without saving.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void setupListeners() {
        // Date selection
        View dateCard = findViewById(R.id.dateCard);
        View timeCard = findViewById(R.id.timeCard);

        if (dateCard != null) {
            dateCard.setOnClickListener(v -> showDatePicker());
        }
        // dateText and timeText are used without a null check here and in updateDateTimeViews, so
        // the layout must provide both.
        dateText.setOnClickListener(v -> showDatePicker());

        if (timeCard != null) {
            timeCard.setOnClickListener(v -> showTimePicker());
        }
        timeText.setOnClickListener(v -> showTimePicker());

        // Initial date/time display
        updateDateTimeViews();
    }

    public final void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(
                this,
                R.style.CustomDatePickerDialogTheme,
                (view, year, month, day) -> {
                    // The picker's month is zero-based like Calendar's, so it passes straight
                    // through; the hour and minute already in calendar are kept.
                    calendar.set(year, month, day);
                    updateDateTimeViews();
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        dialog.show();
    }

    public final void showTimePicker() {
        // The last argument, false, opens the picker in 12-hour mode to match timeFormat.
        TimePickerDialog dialog = new TimePickerDialog(
                this,
                R.style.CustomTimePickerDialogTheme,
                (view, hour, minute) -> {
                    // Only the time fields change, so the picked date is kept; seconds are zeroed
                    // so a pick of 9:30 is stored as 9:30:00.
                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);
                    calendar.set(Calendar.SECOND, 0);
                    updateDateTimeViews();
                },
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                false
        );
        dialog.show();
    }

    public final void updateDateTimeViews() {
        // Called after every change to calendar; both labels read the same instant, so date and
        // time always show one due moment.
        dateText.setText(dateFormat.format(calendar.getTime()));
        timeText.setText(timeFormat.format(calendar.getTime()));
    }

    private void showReminderOptions(String[] reminderOptions) {
        // The dialog marks the current reminderIndex as checked; picking an entry stores its
        // position, relabels the card and closes the dialog, while Cancel leaves the index
        // unchanged.
        new MaterialAlertDialogBuilder(this)
                .setTitle("Reminder")
                .setSingleChoiceItems(reminderOptions, reminderIndex, (dialog, which) -> {
                    reminderIndex = which;
                    reminderText.setText(reminderOptions[reminderIndex]);
                    dialog.dismiss();
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void loadTask() {
        // The LiveData can emit again whenever the row changes, and again after a rotation; only
        // the first task the view model gets fills the form, so later ones keep unsaved edits.
        viewModel.getTaskById(taskId).observe(this, task -> {
            if (task != null) {
                // Read before setCurrentTask overwrites it: null means this is the first task
                // delivered since the view model was created.
                boolean filled = viewModel.getCurrentTask() != null;
                viewModel.setCurrentTask(task);
                if (filled) {
                    return;
                }
                titleInput.setText(task.getTitle());
                descriptionInput.setText(task.getDescription());

                // The stored due date replaces whatever date the intent extra set in onCreate.
                calendar.setTime(task.getDueDate());
                updateDateTimeViews();

                // Priorities 1, 2 and 4 map to their chips; 3 and any other value check
                // noPriorityChip, which the save path turns back into 3, so a stored 3 survives an
                // edit unchanged.
                int selectedPriorityId = switch (task.getPriority()) {
                    case 1 ->
                            R.id.lowPriorityChip;
                    case 2 ->
                            R.id.mediumPriorityChip;
                    case 4 ->
                            R.id.highPriorityChip;
                    default ->
                            R.id.noPriorityChip;
                };
                priorityGroup.check(selectedPriorityId);
                reminderSwitch.setChecked(task.isHasReminder());
            }
        });

        // Unlike the task observer, this one refills on every emission, replacing the form's
        // subtasks with the stored ones each time.
        viewModel.getSubtasksForTask(taskId).observe(this, subtasks -> {
            if (subtasks != null) {
                // Cleared and refilled in place, because the adapter and the save path hold this
                // same list instance.
                this.subtasks.clear();
                this.subtasks.addAll(subtasks);
                subtaskAdapter.submitList(this.subtasks);
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies action_save, which onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_add_task, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Both fields are trimmed, so a title made only of spaces counts as empty.
            String title = titleInput.getText().toString().trim();
            String description = descriptionInput.getText().toString().trim();

            if (title.isEmpty()) {
                titleInput.setError(getString(R.string.error_title_required));
                titleInput.requestFocus();
                // Returning true consumes the click without saving or closing the screen.
                return true;
            }

            Task task;
            // In edit mode the task object held by the view model is changed in place, so fields
            // the form does not show, such as its status, keep their stored values.
            if (isEditMode) {
                // Update existing task
                task = viewModel.getCurrentTask();
                // Edit mode with the task not loaded yet: a new Task is built from the form
                // instead, and inserted.
                if (task == null) {
                    task = new Task(title);
                    // Clearing the flag sends this save into the insert branch below.
                    isEditMode = false;
                }
                task.setTitle(title);
            } else {
                task = new Task(title);
            }

            task.setDescription(description);
            // Calendar.getTime returns a new Date, so later picker changes cannot alter the saved
            // due date.
            task.setDueDate(calendar.getTime());

            // Set priority based on chip selection
            int priority;
            // Each priority chip maps to a stored number; for example a checked mediumPriorityChip
            // saves 2, and noPriorityChip or no chip at all saves 3.
            int selectedChipId = priorityGroup.getCheckedChipId();
            if (selectedChipId == R.id.lowPriorityChip) {
                priority = 1;
            } else if (selectedChipId == R.id.mediumPriorityChip) {
                priority = 2;
            } else if (selectedChipId == R.id.highPriorityChip) {
                priority = 4;
            } else {
                priority = 3; // urgent default
            }
            task.setPriority(priority);

            task.setHasReminder(reminderSwitch.isChecked());
            // updatedAt is stamped on both the edit and the insert path.
            task.setUpdatedAt(new Date());

            // The update path closes the screen right after queueing its writes; they finish in
            // the background.
            if (isEditMode) {
                // Update existing task
                viewModel.updateTask(task);

                // Save subtasks
                // The subtask replace is run as separate background submissions: the delete and
                // each insert are submitted one after another, to one executor that runs them
                // in that order.
                viewModel.deleteSubtasksForTask(taskId);
                for (Subtask subtask : subtasks) {
                    // Every subtask now in the form, whether loaded or newly added, is written
                    // again under the edited task's id.
                    subtask.setTaskId(taskId);
                    subtask.setId(0); // Reset ID for re-insertion
                    viewModel.insertSubtask(subtask);
                }
                
                Toast.makeText(this, R.string.task_saved, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // Insert new task
                Task newTask = task;
                // The insert runs synchronously on a background thread, and the screen closes only
                // after it returns. The form's subtasks are then saved under the new task's id.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // The lambda runs on the executor's single thread; insertTaskSync blocks it until
                // the row exists, so newTaskId is the real id before any subtask uses it.
                executor.execute(() -> {
                    long newTaskId = viewModel.insertTaskSync(newTask);
                    // These inserts are only queued on the view model's subtask executor, so the
                    // toast and finish below can run before they complete.
                    for (Subtask subtask : subtasks) {
                        subtask.setTaskId(newTaskId);
                        viewModel.insertSubtask(subtask);
                    }
                    // Toast and finish have to run on the main thread, so they are posted back to
                    // it.
                    runOnUiThread(() -> {
                        Toast.makeText(this, R.string.task_saved, Toast.LENGTH_SHORT).show();
                        finish();
                    });
                });
                // shutdown lets the job already submitted run to completion and ends the thread
                // afterwards; it does not cancel the job.
                executor.shutdown();
            }

            // Both save branches consume the menu click.
            return true;
        }

        // Any item other than save falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
