/*
 * Tests the task screens under Robolectric: the add/edit form, the Tasks tab's filters, sort
 * orders, search, tick, delete and open actions, and the detail screen. Rows are written straight
 * through the DAO with explicit priority, due date, status, reminder and creation time, so every
 * sort order yields a known sequence. List checks read the titles held by the TaskAdapter and wait
 * until they match and no adapter update is pending. Dialog steps such as adding a subtask or
 * confirming a delete go through the latest shown AlertDialog, and stored results are read back
 * through io or await.
 */
package me.norsavia.daywiseplanner.ui;

import static me.norsavia.daywiseplanner.TestUtil.await;
import static me.norsavia.daywiseplanner.TestUtil.io;
import static me.norsavia.daywiseplanner.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.TestUtil;
import me.norsavia.daywiseplanner.database.AppDatabase;
import me.norsavia.daywiseplanner.models.Subtask;
import me.norsavia.daywiseplanner.models.Task;
import me.norsavia.daywiseplanner.ui.tasks.AddEditTaskActivity;
import me.norsavia.daywiseplanner.ui.tasks.TaskDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.HomeFragment;
import unnamed.TaskAdapter;
import unnamed.TaskListFragment;

@RunWith(RobolectricTestRunner.class)
public class TaskScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppDatabase db = AppDatabase.getInstance(app);

    @After
    public void tearDown() throws Exception {
        TestUtil.resetDatabase();
    }

    /**
     * A date offset days from today at the given hour, on the minute; seconds and milliseconds
     * keep the current clock's values.
     */
    private static Date day(int offset, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        return c.getTime();
    }

    /**
     * created is milliseconds since the epoch; small values from 0 to 3000 serve only to order the
     * rows by creation time.
     */
    private long insert(String title, int priority, Date due, int status, boolean reminder, long created) throws Exception {
        Task task = new Task(title);
        task.setPriority(priority);
        task.setDueDate(due);
        task.setStatus(status);
        task.setHasReminder(reminder);
        task.setCreatedAt(new Date(created));
        return io(() -> db.taskDao().insert(task));
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's tasks field directly, which may run ahead of the rows laid out in
        // the RecyclerView.
        for (Task task : ((TaskAdapter) list.getAdapter()).tasks) {
            out.add(task.getTitle());
        }
        return out;
    }

    private static void expect(RecyclerView list, String... titles) {
        try {
            // Also waits for pending adapter updates, so rows found later by position match the
            // list just compared.
            waitUntil(() -> titles(list).equals(Arrays.asList(titles)) && !list.hasPendingAdapterUpdates());
        } catch (AssertionError e) {
            // Replaces the bare wait failure with one naming the expected and the shown titles.
            throw new AssertionError(Arrays.asList(titles) + " expected, shown " + titles(list));
        }
    }

    private static View row(RecyclerView list, String title) {
        // Finds the title's index in the adapter's list and takes the view holder at that
        // position; a title not shown gives index -1.
        return list.findViewHolderForAdapterPosition(titles(list).indexOf(title)).itemView;
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first search returning the first EditText in the view tree, or null if there is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The instanceof check sits in the loop condition, so a plain View skips the loop and
        // yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void addSubtask(AddEditTaskActivity form, String name) {
        form.addSubtaskButton.performClick();
        AlertDialog dialog = latestDialog();
        // The subtask dialog's text field is found by searching its decor view.
        findEditText(dialog.getWindow().getDecorView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the positive button's handler has added the subtask before the
        // form is used again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> subtaskTitles(long taskId) {
        List<String> out = new ArrayList<>();
        for (Subtask subtask : await(db.subtaskDao().getSubtasksForTask(taskId))) {
            // A completed subtask is tagged (done), so order and state compare as one list of
            // strings.
            out.add(subtask.getTitle() + (subtask.isCompleted() ? " (done)" : ""));
        }
        return out;
    }

    private Task stored(long id) throws Exception {
        return io(() -> db.taskDao().getTaskByIdSync(id));
    }

    @Test
    public void addATaskFromTheMainScreenThenEditIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.addButton.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AddEditTaskActivity.class.getName(), intent.getComponent().getClassName());
        AddEditTaskActivity add = Robolectric.buildActivity(AddEditTaskActivity.class, intent).setup().get();

        // Saving with an empty title shows an error on the field and keeps the form open.
        shadowOf(add).clickMenuItem(R.id.action_save);
        assertEquals("Title is required", add.titleInput.getError().toString());
        assertFalse(add.isFinishing());

        add.titleInput.setText("Pack bags");
        // The high priority chip is stored as priority 4, checked below.
        add.findViewById(R.id.highPriorityChip).performClick();
        addSubtask(add, "Passport");
        shadowOf(add).clickMenuItem(R.id.action_save);
        waitUntil(add::isFinishing);

        main.bottomNav.setSelectedItemId(R.id.nav_tasks);
        waitUntil(() -> main.findViewById(R.id.rv_tasks) != null);
        RecyclerView list = main.findViewById(R.id.rv_tasks);
        expect(list, "Pack bags");
        // Only one task exists, so its id is taken from the first adapter entry.
        long id = ((TaskAdapter) list.getAdapter()).tasks.get(0).getId();
        assertEquals(4, stored(id).getPriority());
        waitUntil(() -> subtaskTitles(id).size() == 1);
        assertEquals(Arrays.asList("Passport"), subtaskTitles(id));

        ActivityController<AddEditTaskActivity> controller = Robolectric.buildActivity(AddEditTaskActivity.class,
                new Intent(app, AddEditTaskActivity.class).putExtra("task_id", id)).setup();
        AddEditTaskActivity first = controller.get();
        // Waits for the loaded task and its subtask to reach the form before the title is edited.
        waitUntil(() -> first.subtasks.size() == 1 && first.titleInput.getText().length() > 0);
        // An edit outlives a rotation: the task delivered again does not overwrite it.
        first.titleInput.setText("Pack bags tonight");
        // Keeps the task object delivered before recreate, so the wait below can tell when a new
        // one has arrived.
        Task loaded = first.viewModel.getCurrentTask();
        AddEditTaskActivity edit = controller.recreate().get();
        // Waiting for an object other than loaded proves the task was delivered again before the
        // typed title is checked.
        waitUntil(() -> edit.viewModel.getCurrentTask() != loaded && edit.subtasks.size() == 1);
        assertEquals("Pack bags tonight", edit.titleInput.getText().toString());
        assertEquals("Edit task", edit.getSupportActionBar().getTitle().toString());
        assertEquals(R.id.highPriorityChip, edit.priorityGroup.getCheckedChipId());
        // The no priority chip is stored as priority 3, which the final check expects.
        edit.findViewById(R.id.noPriorityChip).performClick();
        edit.findViewById(R.id.subtaskList).measure(0, 0);
        // Marks the existing subtask done in the form's own list, so saving must write that change
        // as well as the new subtask.
        edit.subtasks.get(0).setCompleted(true);
        addSubtask(edit, "Tickets");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        waitUntil(edit::isFinishing);
        waitUntil(() -> subtaskTitles(id).size() == 2);
        // The existing subtask comes first with its completion saved, then the new one.
        assertEquals(Arrays.asList("Passport (done)", "Tickets"), subtaskTitles(id));
        // The task row is written asynchronously, so priority and title are polled together.
        waitUntil(() -> {
            try {
                return stored(id).getPriority() == 3 && stored(id).getTitle().equals("Pack bags tonight");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void tasksTabFiltersSortsSearchesTicksDeletesAndOpens() throws Exception {
        // Four tasks chosen so each filter and sort gives a distinct order: Cake today at
        // midnight, Bills done yesterday, Apples in two days with a reminder, Dentist in five
        // days; priorities run 1 to 4 and creation times are 2000, 3000, 0 and 1000.
        insert("Cake", 1, day(0, 0), 0, false, 2000);
        insert("Bills", 2, day(-1, 9), 2, false, 3000);
        long apples = insert("Apples", 3, day(2, 9), 0, true, 0);
        insert("Dentist", 4, day(5, 9), 0, false, 1000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof HomeFragment);
        main.bottomNav.setSelectedItemId(R.id.nav_tasks);
        waitUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof TaskListFragment);
        RecyclerView list = main.findViewById(R.id.rv_tasks);
        // Default order is by due date, earliest first: Bills yesterday, Cake today, then Apples
        // and Dentist.
        expect(list, "Bills", "Cake", "Apples", "Dentist");

        // Today keeps only Cake, upcoming keeps the two future tasks, and completed keeps Bills,
        // the only status 2 row.
        main.findViewById(R.id.chip_filter_today).performClick();
        expect(list, "Cake");
        main.findViewById(R.id.chip_filter_upcoming).performClick();
        expect(list, "Apples", "Dentist");
        main.findViewById(R.id.chip_filter_completed).performClick();
        expect(list, "Bills");

        MaterialToolbar toolbar = main.findViewById(R.id.tasks_toolbar);
        // Expected titles for each filter dialog position: all, today, completed, and positions 3
        // and 4 both narrowing to Apples.
        String[][] filtered = {{"Bills", "Cake", "Apples", "Dentist"}, {"Cake"}, {"Bills"}, {"Apples"}, {"Apples"}};
        // With these rows the six sort positions give: due date earliest first and latest first,
        // priority 4 down to 1 and 1 up to 4, title A to Z, and creation time newest first (Bills
        // 3000, Cake 2000, Dentist 1000, Apples 0).
        String[][] sorted = {{"Bills", "Cake", "Apples", "Dentist"}, {"Dentist", "Apples", "Cake", "Bills"},
                {"Dentist", "Apples", "Bills", "Cake"}, {"Cake", "Bills", "Apples", "Dentist"},
                {"Apples", "Bills", "Cake", "Dentist"}, {"Bills", "Cake", "Dentist", "Apples"}};
        for (int kind = 0; kind < 2; kind++) {
            String[][] expected = kind == 0 ? filtered : sorted;
            for (int i = 0; i < expected.length; i++) {
                toolbar.getMenu().performIdentifierAction(kind == 0 ? R.id.action_filter : R.id.action_sort, 0);
                // Clicks the dialog row at position i, matching the index into the expected
                // arrays.
                latestDialog().getListView().performItemClick(null, i, i);
                expect(list, expected[i]);
            }
        }

        EditText search = main.findViewById(R.id.et_search_tasks);
        // Search ignores case: PP matches only Apples.
        search.setText("PP");
        expect(list, "Apples");
        search.setText("");
        expect(list, "Bills", "Cake", "Apples", "Dentist");

        // Ticking Cake completes it, so the completed filter then shows Bills and Cake in due date
        // order.
        row(list, "Cake").findViewById(R.id.task_icon).performClick();
        main.findViewById(R.id.chip_filter_completed).performClick();
        expect(list, "Bills", "Cake");
        // A long press asks to delete; confirming removes Bills.
        row(list, "Bills").performLongClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        expect(list, "Cake");

        main.findViewById(R.id.chip_filter_all).performClick();
        // All tasks now leaves out the deleted Bills.
        expect(list, "Cake", "Apples", "Dentist");
        row(list, "Apples").performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the tapped task's id under task_id.
        assertEquals(apples, detail.getLongExtra("task_id", -1));
    }

    @Test
    public void detailShowsProgressFromSubtasksAndEditsTheSameTask() throws Exception {
        Task task = new Task("Move house");
        task.setDescription("Flat 4B");
        task.setPriority(4);
        task.setDueDate(day(1, 10));
        task.setHasReminder(true);
        task.setStatus(2);
        long id = io(() -> db.taskDao().insert(task));
        // Three subtasks, all but Keys done, so progress is 2 of 3.
        for (String title : new String[]{"Boxes", "Van", "Keys"}) {
            Subtask subtask = new Subtask(title);
            subtask.setTaskId(id);
            subtask.setCompleted(!title.equals("Keys"));
            io(() -> db.subtaskDao().insert(subtask));
        }

        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent(app, TaskDetailActivity.class).putExtra("task_id", id)).setup().get();
        // 2 of 3 shows as 66%, the fraction rounded down, in both the label and the bar.
        waitUntil(() -> "66% complete".contentEquals(detail.progressText.getText())
                && "Move house".contentEquals(detail.titleText.getText()));
        assertEquals(66, detail.progressBar.getProgress());
        assertEquals(3, detail.subtaskContainer.getChildCount());
        assertEquals("3 subtasks", detail.subtasksText.getText().toString());
        // Priority 4 is labelled HIGH with an emoji prefix.
        assertEquals("🆘 HIGH", detail.priorityChip.getText().toString());
        assertEquals("Move house", detail.getSupportActionBar().getTitle().toString());
        // Status 2 shows as a ticked checkbox, and the reminder card is visible because the
        // reminder is on.
        assertTrue(detail.statusCheckBox.isChecked());
        assertEquals(View.VISIBLE, detail.reminderCard.getVisibility());

        // The edit button opens the form for the same task id.
        detail.editFab.performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddEditTaskActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getLongExtra("task_id", -1));
    }
}
