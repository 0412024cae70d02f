/*
 * Drives the search, note detail and settings screens under Robolectric and checks both their
 * views and what lands in the database or shared preferences. openFromHome inflates the home menu
 * into a throwaway PopupMenu, passes the chosen item to HomeMenuListener and returns the intent it
 * started, which search and the settings test use to build the real activity. Screens load data
 * asynchronously, so view checks go through waitUntil and DAO reads through io. The shared
 * database is reset after each test.
 */
package me.norsavia.daywiseplanner.ui;

import static me.norsavia.daywiseplanner.TestUtil.io;
import static me.norsavia.daywiseplanner.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.TestUtil;
import me.norsavia.daywiseplanner.database.AppDatabase;
import me.norsavia.daywiseplanner.models.DiaryEntry;
import me.norsavia.daywiseplanner.models.Event;
import me.norsavia.daywiseplanner.models.Note;
import me.norsavia.daywiseplanner.models.Task;
import me.norsavia.daywiseplanner.ui.notes.NoteDetailActivity;
import me.norsavia.daywiseplanner.ui.search.SearchActivity;
import me.norsavia.daywiseplanner.ui.settings.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.HomeMenuListener;

@RunWith(RobolectricTestRunner.class)
public class NotesSearchSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppDatabase db = AppDatabase.getInstance(app);

    @After
    public void tearDown() throws Exception {
        // Night mode is global to AppCompatDelegate; the dark mode test turns it on, so it is
        // forced back off before the next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        TestUtil.resetDatabase();
    }

    /** Opens a screen from Home's toolbar menu, as the user does, and returns its intent. */
    private static Intent openFromHome(int itemId) {
        // A bare Activity is enough to host the menu: it supplies a context and records the intent
        // the listener starts.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PopupMenu menu = new PopupMenu(home, new View(home));
        menu.inflate(R.menu.menu_home);
        // The listener must report the click as handled; the intent it asked to start is then
        // taken from the shadow.
        assertTrue(new HomeMenuListener(home).onMenuItemClick(menu.getMenu().findItem(itemId)));
        return shadowOf(home).getNextStartedActivity();
    }

    private static SearchActivity search(String query) {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                openFromHome(R.id.action_search)).setup().get();
        // The query is typed by setting the field's text, which the screen reacts to; results
        // arrive later and are read with waitUntil.
        activity.searchInput.setText(query);
        return activity;
    }

    /** The kinds of the results the adapter holds, in order. */
    private static List<String> shownTypes(SearchActivity activity) {
        List<String> types = new ArrayList<>();
        // Reads the adapter's current list directly, so the kinds reflect its data even before
        // rows are laid out.
        for (Object item : activity.resultsAdapter.state.readOnlyList) {
            // The simple class name, such as Task or DiaryEntry, is what the search test compares
            // against.
            types.add(item.getClass().getSimpleName());
        }
        return types;
    }

    private Note note(long id) throws Exception {
        // Returns null once the note has been deleted, which the delete check relies on.
        return io(() -> db.noteDao().getNoteByIdSync(id));
    }

    @Test
    public void noteFoundBySearchOpensItsDetailWhereTheMenuPinsFavouritesAndDeletes() throws Exception {
        Note saved = new Note();
        saved.setTitle("Packing list");
        saved.setContent("passport, charger");
        long id = io(() -> db.noteDao().insert(saved));

        SearchActivity searchScreen = search("charger");
        // Only the packing list note contains charger, so exactly one row is expected.
        waitUntil(() -> searchScreen.resultsList.getChildCount() == 1);
        searchScreen.resultsList.getChildAt(0).performClick();
        Intent opened = shadowOf(searchScreen).getNextStartedActivity();
        assertEquals(NoteDetailActivity.class.getName(), opened.getComponent().getClassName());

        NoteDetailActivity detail = Robolectric.buildActivity(NoteDetailActivity.class, opened).setup().get();
        waitUntil(() -> detail.titleView.getText().toString().equals("Packing list"));
        assertEquals("passport, charger", detail.dateView.getText().toString());
        // A new note is not pinned, so the pin icon starts hidden.
        assertEquals(View.GONE, detail.pinIcon.getVisibility());

        shadowOf(detail).clickMenuItem(R.id.action_pin);
        waitUntil(() -> detail.pinIcon.getVisibility() == View.VISIBLE);
        assertTrue(note(id).isPinned());
        shadowOf(detail).clickMenuItem(R.id.action_favorite);
        waitUntil(() -> detail.favoriteIcon.getVisibility() == View.VISIBLE);
        // Favouriting leaves the pin in place, since the two flags are set independently.
        assertTrue(note(id).isFavorite() && note(id).isPinned());
        // A second pin click toggles the pin back off.
        shadowOf(detail).clickMenuItem(R.id.action_pin);
        waitUntil(() -> detail.pinIcon.getVisibility() == View.GONE);
        assertFalse(note(id).isPinned());

        shadowOf(detail).clickMenuItem(R.id.action_delete);
        // Deleting closes the screen; once it is finishing the row is expected to be gone from the
        // table.
        waitUntil(detail::isFinishing);
        assertNull(note(id));
    }

    @Test
    public void noteDetailClosesWithoutANoteOrAnId() {
        // No note is inserted in this test, so id 42 has no row; the screen finishes only after
        // its asynchronous lookup comes back empty, hence the wait.
        Intent unknown = new Intent(app, NoteDetailActivity.class).putExtra("note_id", 42L);
        NoteDetailActivity missing = Robolectric.buildActivity(NoteDetailActivity.class, unknown).setup().get();
        waitUntil(missing::isFinishing);
        // Without any note_id extra the screen is already finishing right after setup, with no
        // wait needed.
        assertTrue(Robolectric.buildActivity(NoteDetailActivity.class).setup().get().isFinishing());
    }

    @Test
    public void oneQueryFindsEachKindAndTheEmptyStatesTellThePromptFromNoMatch() throws Exception {
        Task task = new Task("Orbit task");
        Note note = new Note();
        note.setTitle("Orbit note");
        DiaryEntry entry = new DiaryEntry(new Date(), "Orbit day");
        Event event = new Event();
        event.setTitle("Team sync");
        event.setLocation("Orbit room");
        event.setStartDate(new Date());
        Task other = new Task("Unrelated");
        // All five rows are written in one background call.
        io(() -> {
            db.taskDao().insert(task);
            db.taskDao().insert(other);
            db.noteDao().insert(note);
            db.diaryDao().insert(entry);
            return db.eventDao().insert(event);
        });

        // An empty query shows the prompt state rather than the no-match state.
        SearchActivity activity = search("");
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals("Search your content", activity.emptyTitle.getText().toString());

        activity.searchInput.setText("orbit");
        // Matching ignores case: orbit finds the task, note and diary titles and the event's
        // location, not its title, while Unrelated is left out.
        waitUntil(() -> shownTypes(activity).size() == 4);
        // Results are grouped by kind in the order Task, Note, DiaryEntry, Event.
        assertEquals(List.of("Task", "Note", "DiaryEntry", "Event"), shownTypes(activity));
        assertEquals(View.GONE, activity.emptyView.getVisibility());

        // orbit r matches only Orbit room, the event's location, so the other three kinds drop
        // out.
        activity.searchInput.setText("orbit r");
        waitUntil(() -> shownTypes(activity).equals(List.of("Event")));

        activity.searchInput.setText("nothing like it");
        // With no match the list itself is hidden and the empty title switches to the no-result
        // wording.
        waitUntil(() -> activity.resultsList.getVisibility() == View.GONE);
        assertEquals("No results found", activity.emptyTitle.getText().toString());

        activity.searchInput.setText("");
        // Clearing the query returns to the prompt, so the two empty states are told apart by
        // whether a query is present.
        waitUntil(() -> activity.emptyTitle.getText().toString().equals("Search your content"));
    }

    private static AlertDialog clickRow(SettingsActivity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        // Each settings row opens its choice as an AlertDialog; the latest shown dialog is taken
        // to be that one.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void settingsChoiceIsStoredAndCheckedWhenReopened() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class,
                openFromHome(R.id.action_settings)).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

        AlertDialog dialog = clickRow(activity, R.id.row_week_start);
        ListView list = dialog.getListView();
        // With nothing stored, the week start list has position 1 checked by default.
        assertEquals(1, list.getCheckedItemPosition());
        // Picking position 2 writes the index straight to week_start_index and closes the dialog.
        shadowOf(list).performItemClick(2);
        assertEquals(2, prefs.getInt("week_start_index", -1));
        assertFalse(dialog.isShowing());

        // A fresh activity, built without the home intent, reads the stored index back and checks
        // it in the list.
        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(2, clickRow(reopened, R.id.row_week_start).getListView().getCheckedItemPosition());

        shadowOf(clickRow(reopened, R.id.row_reminder_time).getListView()).performItemClick(3);
        assertEquals(3, prefs.getInt("reminder_time_index", -1));
        // task_duration_index still reads 1, the default passed here, so choosing a reminder time
        // leaves the other setting alone.
        assertEquals(1, prefs.getInt("task_duration_index", 1));

        // The privacy row opens the policy screen instead of a choice dialog.
        reopened.findViewById(R.id.row_privacy_policy).performClick();
        Intent policy = shadowOf(reopened).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
    }

    @Test
    public void darkModeSwitchesNightModeAndDiaryReminderSetsAndCancelsTheAlarm() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

        // One tap both applies night mode at once through AppCompatDelegate and stores the flag.
        activity.findViewById(R.id.switch_dark_mode).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(prefs.getBoolean("dark_mode", false));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // Turning the diary reminder on arms one alarm repeating every AlarmManager.INTERVAL_DAY
        // (86,400,000 ms).
        settings.findViewById(R.id.switch_diary_reminder).performClick();
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(AlarmManager.INTERVAL_DAY, shadowOf(alarms).getNextScheduledAlarm().interval);
        // Turning it off cancels that alarm and stores false, read with a default of true so a
        // missing key would fail.
        settings.findViewById(R.id.switch_diary_reminder).performClick();
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertFalse(prefs.getBoolean("diary_reminder", true));
    }
}
