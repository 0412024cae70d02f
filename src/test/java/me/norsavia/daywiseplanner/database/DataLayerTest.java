/*
 * Checks the data layer against the app's real Room database under Robolectric: notification
 * channels, task filtering and sorting through TasksViewModel, subtask removal, notes, diary
 * streaks and event date ranges. Each test writes through the DAOs on a background thread with io
 * and reads LiveData with await. The database is closed and dropped after each test, so no rows
 * carry over.
 */
package me.norsavia.daywiseplanner.database;

import static me.norsavia.daywiseplanner.TestUtil.await;
import static me.norsavia.daywiseplanner.TestUtil.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.norsavia.daywiseplanner.TestUtil;
import me.norsavia.daywiseplanner.models.DiaryEntry;
import me.norsavia.daywiseplanner.models.Event;
import me.norsavia.daywiseplanner.models.Note;
import me.norsavia.daywiseplanner.models.Subtask;
import me.norsavia.daywiseplanner.models.Task;
import me.norsavia.daywiseplanner.ui.tasks.TasksViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DiaryRepository;
import unnamed.EventRepository;
import unnamed.RepositoryLongTask;
import unnamed.TaskRepository;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private Application app;
    private AppDatabase db;
    /**
     * Gives each inserted task a distinct, rising createdAt, which the created_desc check relies
     * on. JUnit makes a new instance for each test, so the count restarts at 0.
     */
    private int created;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Opens the application's database for this test; tearDown drops it again.
        db = AppDatabase.getInstance(app);
    }

    @After
    public void tearDown() throws Exception {
        TestUtil.resetDatabase();
    }

    /**
     * Local time, offset days from now at the given hour, with minutes, seconds and milliseconds
     * zeroed. day(0, 0) is today's midnight, the first moment of today.
     */
    private static Date day(int offset, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private long insertTask(String title, Date due, int priority, int status, boolean reminder) throws Exception {
        Task task = new Task(title);
        task.setDueDate(due);
        task.setPriority(priority);
        task.setStatus(status);
        task.setHasReminder(reminder);
        // Steps of 1000 ms: the first task gets 1 s, the second 2 s, and so on.
        task.setCreatedAt(new Date(++created * 1000L));
        // The DAO returns the new row id, which the subtask test uses as the parent task id.
        return io(() -> db.taskDao().insert(task));
    }

    private static List<String> titles(List<Task> tasks) {
        List<String> out = new ArrayList<>();
        for (Task t : tasks) {
            out.add(t.getTitle());
        }
        return out;
    }

    /** Waits until the view model lists exactly these titles, in this order. */
    private static void expectTitles(TasksViewModel vm, String... expected) {
        try {
            await(vm.getFilteredTasks(), list -> titles(list).equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            // Puts the expected titles before await's message, which carries the last list the
            // view model emitted.
            throw new AssertionError(Arrays.asList(expected) + " expected, " + e.getMessage());
        }
    }

    @Test
    public void applicationCreatesItsThreeChannels() {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Nothing in the test creates channels; they come from the app as Robolectric starts it,
        // and channel_tasks must have high importance.
        assertEquals("Task reminders", nm.getNotificationChannel("channel_tasks").getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel("channel_tasks").getImportance());
        assertTrue(nm.getNotificationChannel("channel_diary") != null);
        assertTrue(nm.getNotificationChannel("channel_daily") != null);
    }

    @Test
    public void tasksViewModelFiltersSearchesAndSorts() throws Exception {
        // The four tasks: Buy milk is due at today's midnight with priority 3 and is open. Call
        // bank was due yesterday at 10:00, with priority 1 and status 2. Write essay has no due
        // date, priority 2 and a reminder. Plan trip is due in three days with priority 0. Their
        // creation times are 1 to 4 s, in this order.
        insertTask("Buy milk", day(0, 0), 3, 0, false);
        insertTask("Call bank", day(-1, 10), 1, 2, false);
        insertTask("Write essay", null, 2, 0, true);
        insertTask("Plan trip", day(3, 9), 0, 0, false);
        TasksViewModel vm = new TasksViewModel(app);

        // The default list orders by due date, with the undated task last.
        expectTitles(vm, "Call bank", "Buy milk", "Plan trip", "Write essay");
        vm.setFilter("completed");
        // Status 2 is what counts as completed here.
        expectTitles(vm, "Call bank");
        vm.setFilter("today");
        // Buy milk is due exactly at today's midnight, so the today range must include its start.
        expectTitles(vm, "Buy milk");
        vm.setFilter("upcoming");
        expectTitles(vm, "Plan trip");
        vm.setPriorityFilter(2);
        // Write essay has no due date, so this expectation shows the priority filter is not
        // combined with the upcoming filter.
        expectTitles(vm, "Write essay");
        vm.setReminderFilter(true);
        expectTitles(vm, "Write essay");
        vm.search("ESS");
        expectTitles(vm, "Write essay");

        vm.setSortOrder("priority_desc");
        // The test expects all four titles once a sort is set, although the last search matched
        // one; priority 3 ranks highest and 0 lowest.
        expectTitles(vm, "Buy milk", "Write essay", "Call bank", "Plan trip");
        vm.setSortOrder("priority_asc");
        expectTitles(vm, "Plan trip", "Call bank", "Write essay", "Buy milk");
        vm.setSortOrder("title_asc");
        expectTitles(vm, "Buy milk", "Call bank", "Plan trip", "Write essay");
        vm.setSortOrder("due_asc");
        // The undated Write essay is last in both due directions, as the due_desc check also
        // shows.
        expectTitles(vm, "Call bank", "Buy milk", "Plan trip", "Write essay");
        vm.setSortOrder("due_desc");
        expectTitles(vm, "Plan trip", "Buy milk", "Call bank", "Write essay");
        vm.setSortOrder("created_desc");
        // Newest creation time first: 4 s, 3 s, 2 s, then 1 s.
        expectTitles(vm, "Plan trip", "Write essay", "Call bank", "Buy milk");
    }

    @Test
    public void subtasksBelongToTheirTaskAndAreReplacedTogether() throws Exception {
        long first = insertTask("First", null, 1, 0, false);
        long second = insertTask("Second", null, 1, 0, false);
        for (String title : new String[]{"a", "b"}) {
            Subtask s = new Subtask(title);
            s.setTaskId(first);
            io(() -> db.subtaskDao().insert(s));
        }
        Subtask other = new Subtask("c");
        other.setTaskId(second);
        io(() -> db.subtaskDao().insert(other));
        TaskRepository repository = new TaskRepository(app);

        // The first task has its two subtasks, a and b, before the removal.
        assertEquals(2, await(repository.subtaskDao.getSubtasksForTask(first)).size());
        // Runs off the main thread like the other writes. The test expects kind 3 to remove every
        // subtask of the given task and none of another task's.
        io(() -> {
            new RepositoryLongTask(repository, first, 3).run();
            return null;
        });
        assertTrue(await(repository.subtaskDao.getSubtasksForTask(first)).isEmpty());
        assertEquals("c", await(repository.subtaskDao.getSubtasksForTask(second)).get(0).getTitle());
    }

    @Test
    public void notesPinArchiveSearchAndCount() throws Exception {
        NoteDao dao = db.noteDao();
        // Confirms the DAO is Room's generated implementation.
        assertTrue(dao instanceof NoteDao_Impl);
        Note plain = new Note();
        plain.setTitle("Groceries");
        plain.setContent("eggs and flour");
        Note other = new Note();
        other.setTitle("Ideas");
        other.setContent("a garden");
        other.setLinkedDate(day(0, 12));
        long plainId = io(() -> dao.insert(plain));
        long otherId = io(() -> dao.insert(other));
        // Ids are positive and rise in insert order.
        assertTrue(plainId > 0 && otherId > plainId);

        io(() -> {
            dao.setPinned(otherId, true, new Date());
            return null;
        });
        // Waits for an emission holding both notes, since an earlier one may arrive first. The
        // pinned Ideas sorts ahead of Groceries although it was inserted after it.
        List<Note> all = await(dao.getAllNotes(), list -> list.size() == 2);
        assertEquals("Ideas", all.get(0).getTitle());
        assertTrue(all.get(0).isPinned());
        // The linked date comes back equal to the stored one, to the millisecond.
        assertEquals(day(0, 12), all.get(0).getLinkedDate());
        // Search matches note content case-insensitively: FLOUR finds "eggs and flour".
        assertEquals("Groceries", io(() -> dao.searchNotesSync("FLOUR")).get(0).getTitle());

        io(() -> {
            dao.setArchived(plainId, true, new Date());
            return null;
        });
        // An archived note drops out of the count and the search, yet stays in getAllNotesSync and
        // appears in getArchivedNotes.
        assertEquals(1, (int) io(dao::getNoteCountSync));
        assertTrue(io(() -> dao.searchNotesSync("flour")).isEmpty());
        assertEquals("Groceries", await(dao.getArchivedNotes(), list -> list.size() == 1).get(0).getTitle());
        assertEquals(2, io(dao::getAllNotesSync).size());
        // A missing id gives null rather than an exception.
        assertNull(io(() -> dao.getNoteByIdSync(999)));
    }

    @Test
    public void diaryEntriesByDayAndTheStreak() throws Exception {
        DiaryDao dao = db.diaryDao();
        DiaryRepository repository = new DiaryRepository(dao);
        // With no entries the streak is 0.
        assertEquals(0, (int) io(repository::getStreak));

        DiaryEntry today = new DiaryEntry(day(0, 9), "Today");
        today.setGratitudeList(Arrays.asList("sun", "tea"));
        io(() -> dao.insert(today));
        io(() -> dao.insert(new DiaryEntry(day(-1, 22), "Yesterday")));
        // Entries today, yesterday and three days back, which leaves two days ago empty.
        io(() -> dao.insert(new DiaryEntry(day(-3, 8), "Before the gap")));

        // Lookup is by day: 20:00 today finds the 9:00 entry, and 1:00 yesterday finds the 22:00
        // one.
        DiaryEntry found = await(dao.getEntryByDate(day(0, 20)));
        assertEquals("Today", found.getTitle());
        // The gratitude list comes back with the same items in the same order.
        assertEquals(Arrays.asList("sun", "tea"), found.getGratitudeList());
        assertEquals("Yesterday", await(dao.getEntryByDate(day(-1, 1))).getTitle());
        // The streak counts back from today and stops at the first empty day, so today and
        // yesterday give 2.
        assertEquals(2, (int) io(repository::getStreak));

        io(() -> dao.insert(new DiaryEntry(day(-2, 12), "Gap filled")));
        // Once two days ago is filled, four consecutive days count, giving 4.
        assertEquals(4, (int) io(repository::getStreak));
    }

    @Test
    public void eventsBetweenDatesAndOnADay() throws Exception {
        EventRepository repository = new EventRepository(app);
        // Events at 10:00: two today, one in two days and one in forty days.
        for (int offset : new int[]{0, 0, 2, 40}) {
            Event e = new Event();
            e.setTitle("Event " + offset);
            e.setStartDate(day(offset, 10));
            io(() -> repository.insert(e));
        }
        // 18:00 today selects today's two events.
        assertEquals(2, await(repository.getEventsForDate(day(0, 18))).size());
        // Today at 00:00 up to three days ahead at 00:00 holds the two today and the one in two
        // days, so 3, and not the one on day 40.
        assertEquals(3, await(repository.eventDao.getEventsBetweenDates(day(0, 0), day(3, 0))).size());
        // A range around day 40 finds that event.
        assertFalse(await(repository.eventDao.getEventsBetweenDates(day(39, 0), day(41, 0))).isEmpty());
    }
}
