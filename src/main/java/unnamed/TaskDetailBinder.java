/*
 * Binds observed data into the views of a TaskDetailActivity, choosing the path by kind. Kind 0
 * takes a Task and fills the status, title, priority chip and the optional due, reminder,
 * description and category cards. Any other kind takes a list of Subtask, rebuilds the subtask
 * rows and sets the progress bar and count. Each optional card is made visible only when its value
 * is present and hidden otherwise, so a later bind never leaves an earlier task's card showing. A
 * null task closes the activity.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.models.Subtask;
import me.norsavia.daywiseplanner.models.Task;
import me.norsavia.daywiseplanner.ui.tasks.TaskDetailActivity;

public final class TaskDetailBinder {
    public final TaskDetailActivity activity;
    public final int kind;

    public TaskDetailBinder(TaskDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void bind(Object obj) {
        int color2;
        String leftText;
        int color3;
        // kind is fixed at construction, so a single binder always handles the same data shape.
        // Passing the other shape makes the cast throw ClassCastException.
        int i = this.kind;
        TaskDetailActivity taskDetailActivity = this.activity;
        switch (i) {
            case 0:
                Task task = (Task) obj;
                // A null task means there is nothing to show, so the screen is closed instead of
                // being bound.
                if (task == null) {
                    taskDetailActivity.finish();
                    return;
                }
                // The checkbox only mirrors state: it is checked for status 2 and disabled, so the
                // user cannot toggle it here.
                taskDetailActivity.statusCheckBox.setChecked(task.getStatus() == 2);
                taskDetailActivity.statusCheckBox.setEnabled(false);
                taskDetailActivity.titleText.setText(task.getTitle());
                int status = task.getStatus();
                // Status maps to a label and color: 1 is In Progress, 2 is Completed, 3 is
                // Archived, and any other value, including 0, falls back to Pending.
                if (status != 1) {
                    if (status == 2) {
                        leftText = "Completed";
                        color3 = taskDetailActivity.getColor(R.color.status_completed);
                    } else if (status != 3) {
                        leftText = "Pending";
                        color3 = taskDetailActivity.getColor(R.color.status_pending);
                    } else {
                        leftText = "Archived";
                        color3 = taskDetailActivity.getColor(R.color.text_muted);
                    }
                } else {
                    leftText = "In Progress";
                    color3 = taskDetailActivity.getColor(R.color.status_progress);
                }
                // The status label and color go into descriptionText.
                taskDetailActivity.descriptionText.setText(leftText);
                taskDetailActivity.descriptionText.setTextColor(color3);
                // Priority 0 is Low, 2 is High, 3 is Urgent, and any other value, including 1,
                // becomes Medium. color2 is the chip background and color3 the chip text color,
                // which is -1 except in the Medium case.
                int priority = task.getPriority();
                if (priority == 0) {
                    leftText = "\ud83d\udfe2 Low";
                    color2 = taskDetailActivity.getColor(R.color.priority_low);
                    color3 = -1;
                } else if (priority == 2) {
                    leftText = "\ud83d\udfe0 High";
                    color2 = taskDetailActivity.getColor(R.color.priority_high);
                    color3 = -1;
                } else if (priority != 3) {
                    leftText = "\ud83d\udfe1 Medium";
                    color2 = taskDetailActivity.getColor(R.color.priority_medium);
                    color3 = -16777216;
                } else {
                    leftText = "\ud83d\udd34 Urgent";
                    color2 = taskDetailActivity.getColor(R.color.priority_urgent);
                    color3 = -1;
                }
                taskDetailActivity.priorityChip.setText(leftText);
                // The background resource is set first and then replaced by a single-color
                // ColorStateList, so the priority color is what ends up showing.
                taskDetailActivity.priorityChip.setChipBackgroundColorResource(17170445);
                taskDetailActivity.priorityChip.setChipBackgroundColor(ColorStateList.valueOf(color2));
                taskDetailActivity.priorityChip.setTextColor(color3);
                // The due card appears only when there is a due date. The time is appended as
                // "<date> at <time>" only when a due time also exists, and a time without a date
                // shows nothing.
                if (task.getDueDate() != null) {
                    taskDetailActivity.dueCard.setVisibility(0);
                    String leftText2 = taskDetailActivity.dateFormat.format(task.getDueDate());
                    if (task.getDueTime() != null) {
                        leftText2 = leftText2 + " at " + taskDetailActivity.timeFormat.format(task.getDueTime());
                    }
                    taskDetailActivity.dueDateText.setText(leftText2);
                } else {
                    taskDetailActivity.dueCard.setVisibility(8);
                }
                // The reminder card needs both the hasReminder flag and a non-null reminder time.
                // The flag alone, without a time, keeps the card hidden.
                if (task.isHasReminder() && task.getReminderTime() != null) {
                    taskDetailActivity.reminderCard.setVisibility(0);
                    taskDetailActivity.reminderText.setText(taskDetailActivity.timeFormat.format(task.getReminderTime()));
                } else {
                    taskDetailActivity.reminderCard.setVisibility(8);
                }
                // The task's description is shown in the subtasks card, and only when it is
                // non-empty.
                if (task.getDescription() != null && !task.getDescription().isEmpty()) {
                    taskDetailActivity.subtasksCard.setVisibility(0);
                    taskDetailActivity.subtasksText.setText(task.getDescription());
                } else {
                    taskDetailActivity.subtasksCard.setVisibility(8);
                }
                // The task's category is shown in the notes card, and only when it is non-empty.
                if (task.getCategory() != null && !task.getCategory().isEmpty()) {
                    taskDetailActivity.notesCard.setVisibility(0);
                    taskDetailActivity.notesText.setText(task.getCategory());
                    return;
                } else {
                    taskDetailActivity.notesCard.setVisibility(8);
                    return;
                }
            default:
                List list = (List) obj;
                // A null or empty list hides the whole progress card and leaves the existing rows
                // untouched.
                if (list == null || list.isEmpty()) {
                    taskDetailActivity.progressCard.setVisibility(8);
                    return;
                }
                taskDetailActivity.progressCard.setVisibility(0);
                // Clearing first keeps rows from piling up when the same list is bound again.
                taskDetailActivity.subtaskContainer.removeAllViews();
                // i3 counts completed subtasks while the rows are built, so the progress needs
                // only one pass.
                int i3 = 0;
                for (Subtask subtask : (List<Subtask>) list) {
                    if (subtask.isCompleted()) {
                        i3++;
                    }
                    LinearLayout linearLayout = new LinearLayout(taskDetailActivity);
                    linearLayout.setOrientation(0);
                    // Padding values are raw pixels, not dp.
                    linearLayout.setPadding(0, 8, 0, 8);
                    CheckBox checkBox = new CheckBox(taskDetailActivity);
                    checkBox.setChecked(subtask.isCompleted());
                    checkBox.setEnabled(false);
                    TextView textView = new TextView(taskDetailActivity);
                    textView.setText(subtask.getTitle());
                    textView.setTextSize(14.0f);
                    textView.setPadding(8, 0, 0, 0);
                    if (subtask.isCompleted()) {
                        textView.setTextColor(taskDetailActivity.getColor(R.color.text_muted));
                        // Strike through completed subtasks.
                        textView.setPaintFlags(textView.getPaintFlags() | 16);
                    }
                    linearLayout.addView(checkBox);
                    linearLayout.addView(textView);
                    taskDetailActivity.subtaskContainer.addView(linearLayout);
                }
                int size = list.size();
                // Integer percentage, truncated: 2 completed of 3 gives 200 / 3 = 66, and the text
                // reads "2/3".
                int i4 = size > 0 ? (i3 * 100) / size : 0;
                taskDetailActivity.progressBar.setProgress(i4);
                taskDetailActivity.progressText.setText(i3 + "/" + size);
                return;
        }
    }
}
