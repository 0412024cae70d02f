/*
 * Shows one stored task read-only: title, description, priority chip, due date, reminder state,
 * completion, and its subtasks with a percentage of completed ones. The task id comes from the
 * "task_id" extra, and without it the screen closes at once. loadTask observes the task and then
 * calls loadSubtasks, which observes the subtasks; both redraw their views on every emission. The
 * edit button opens AddEditTaskActivity with the same id, and onResume calls loadTask again.
 */
package me.norsavia.daywiseplanner.ui.tasks;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Locale;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.models.Subtask;

import unnamed.BaseActivity;

public class TaskDetailActivity extends BaseActivity {
    // Views
    public CheckBox statusCheckBox;
    public TextView titleText;
    public TextView descriptionText;
    public Chip priorityChip;

    // Cards
    public MaterialCardView dueCard;
    public TextView dueDateText;

    public MaterialCardView reminderCard;
    public TextView reminderText;

    public MaterialCardView subtasksCard;
    public TextView subtasksText;

    public MaterialCardView progressCard;
    public LinearLayout subtaskContainer;
    public ProgressBar progressBar;
    public TextView progressText;

    public MaterialCardView notesCard;
    public TextView notesText;

    public ExtendedFloatingActionButton editFab;

    // Data
    public TaskDetailViewModel viewModel;
    /**
     * -1 means no id was passed, which onCreate treats as nothing to show.
     */
    public long taskId = -1;

    // Date formats
    public final SimpleDateFormat dateFormat =
            new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.getDefault());
    public final SimpleDateFormat timeFormat =
            new SimpleDateFormat("h:mm a", Locale.getDefault());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);

        viewModel = new ViewModelProvider(this).get(TaskDetailViewModel.class);

        taskId = getIntent().getLongExtra("task_id", -1);
        // Returns before any view setup, so no observer is registered when the id is missing.
        if (taskId == -1) {
            finish();
            return;
        }

        // Views are looked up before setupListeners and loadTask, which use them without null
        // checks.
        initViews();
        setupToolbar();
        setupListeners();
        loadTask();
    }

    private void initViews() {
        statusCheckBox = findViewById(R.id.statusCheckBox);
        titleText = findViewById(R.id.titleText);
        descriptionText = findViewById(R.id.descriptionText);
        priorityChip = findViewById(R.id.priorityChip);

        dueCard = findViewById(R.id.dueCard);
        dueDateText = findViewById(R.id.dateText);

        reminderCard = findViewById(R.id.reminderCard);
        reminderText = findViewById(R.id.reminderText);

        subtasksCard = findViewById(R.id.subtasksCard);
        subtasksText = findViewById(R.id.subtasksText);

        progressCard = findViewById(R.id.progressCard);
        subtaskContainer = findViewById(R.id.subtaskContainer);
        progressBar = findViewById(R.id.progressBar);
        progressText = findViewById(R.id.progressText);

        notesCard = findViewById(R.id.notesCard);
        notesText = findViewById(R.id.notesText);

        editFab = findViewById(R.id.editFab);
    }

    private void setupToolbar() {
        MaterialToolbar toolbar = findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Task");
        }

        // The navigation arrow closes the screen.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void setupListeners() {
        // Edit FAB
        editFab.setOnClickListener(v -> {
            // Only the id is passed; the edit screen loads the task itself.
            Intent intent = new Intent(this, AddEditTaskActivity.class);
            intent.putExtra("task_id", taskId);
            startActivity(intent);
        });
    }

    public final void loadTask() {
        // Each time the task row changes, all the views below are refreshed from it; a null task
        // leaves them as they were.
        viewModel.getTaskById(taskId).observe(this, task -> {
            if (task != null) {
                titleText.setText(task.getTitle());
                toolbarUpdateTitle(task.getTitle());

                // A null or empty description hides the line instead of showing a blank one.
                if (task.getDescription() != null && !task.getDescription().isEmpty()) {
                    descriptionText.setText(task.getDescription());
                    descriptionText.setVisibility(View.VISIBLE);
                } else {
                    descriptionText.setVisibility(View.GONE);
                }

                // Set priority using integer values
                String priorityText;
                // 1 shows LOW, 2 MEDIUM, 3 URGENT and 4 HIGH; any other value, such as 0, shows
                // NORMAL with its own color.
                switch (task.getPriority()) {
                    case 1:
                        priorityText = "🟢 LOW";
                        priorityChip.setChipBackgroundColorResource(R.color.md_theme_light_priorityLow);
                        break;
                    case 2:
                        priorityText = "🟠 MEDIUM";
                        priorityChip.setChipBackgroundColorResource(R.color.md_theme_light_priorityMedium);
                        break;
                    case 3:
                        priorityText = "🔴 URGENT";
                        priorityChip.setChipBackgroundColorResource(R.color.md_theme_light_priorityUrgent);
                        break;
                    case 4:
                        priorityText = "🆘 HIGH";
                        priorityChip.setChipBackgroundColorResource(R.color.md_theme_dark_priorityHigh);
                        break;
                    default:
                        priorityText = "🟡 NORMAL";
                        priorityChip.setChipBackgroundColorResource(R.color.md_theme_light_priorityNormal);
                        break;
                }
                priorityChip.setText(priorityText);

                // Format due date
                dueDateText.setText(dateFormat.format(task.getDueDate()));

                // Reminder
                if (task.isHasReminder()) {
                    // With no reminder the whole card is hidden; "Enabled" is the only text it
                    // shows.
                    reminderCard.setVisibility(View.VISIBLE);
                    reminderText.setText("Enabled");
                } else {
                    reminderCard.setVisibility(View.GONE);
                }

                // Status
                statusCheckBox.setChecked(task.isCompleted());

                // Notes
                if (task.getDescription() != null && !task.getDescription().isEmpty()) {
                    // The notes card shows the same description text as the line above, under the
                    // same condition.
                    notesText.setText(task.getDescription());
                    notesCard.setVisibility(View.VISIBLE);
                } else {
                    notesCard.setVisibility(View.GONE);
                }
            }
        });

        // Subtasks
        loadSubtasks();
    }

    private void loadSubtasks() {
        // A null or empty list hides both subtask cards, which also keeps the progress step from
        // dividing by zero.
        viewModel.getSubtasksForTask(taskId).observe(this, subtasks -> {
            if (subtasks != null && !subtasks.isEmpty()) {
                subtasksCard.setVisibility(View.VISIBLE);
                subtasksText.setText(subtasks.size() + " subtasks");

                progressCard.setVisibility(View.VISIBLE);

                // Calculate progress
                int completed = 0;
                // Rows are rebuilt from scratch on each emission, so rows from an earlier list
                // never remain.
                subtaskContainer.removeAllViews();

                for (Subtask subtask : subtasks) {
                    if (subtask.isCompleted()) {
                        completed++;
                    }

                    LayoutInflater inflater = LayoutInflater.from(this);
                    // Inflated without attaching and added below, so the row gets layout params
                    // from the container.
                    View subtaskView = inflater.inflate(
                            R.layout.item_subtask, subtaskContainer, false
                    );

                    CheckBox checkBox = subtaskView.findViewById(R.id.subtaskCheckBox);
                    TextView subtaskTitle = subtaskView.findViewById(R.id.subtaskTitleText);

                    // The row checkbox only mirrors the stored state; no listener is attached to
                    // it here.
                    checkBox.setChecked(subtask.isCompleted());
                    subtaskTitle.setText(subtask.getTitle());

                    // Add style for completed subtasks
                    if (subtask.isCompleted()) {
                        // Each row is a fresh view, so the strike-through only ever appears on
                        // completed titles.
                        subtaskTitle.setPaintFlags(subtaskTitle.getPaintFlags() |
                                Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                    subtaskContainer.addView(subtaskView);
                }

                // Update progress
                int progress = (completed * 100) / subtasks.size();
                // The count is multiplied by 100 before integer division, so 1 of 3 completed
                // gives 100 / 3 = 33 and shows "33% complete".
                progressBar.setProgress(progress);
                progressText.setText(progress + "% complete");
            } else {
                subtasksCard.setVisibility(View.GONE);
                progressCard.setVisibility(View.GONE);
            }
        });
    }

    private void toolbarUpdateTitle(String title) {
        // Guarded because getSupportActionBar can return null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // loadTask runs on every resume, which includes the first start and the return from the
        // edit screen.
        loadTask();
    }
}
