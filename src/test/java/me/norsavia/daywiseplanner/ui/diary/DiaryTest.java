/*
 * Exercises the diary screens under Robolectric. DiaryFragment lists entries and offers search,
 * mood filters, a streak title and a week strip. The editor and detail activities are reached by
 * following intents that clicks queue on their starting activity, or are built directly with
 * extras. Tests seed entries through the DAO with dates relative to today, then wait for adapters,
 * views, toasts and stored rows to match. The database is reset after each test, so counts start
 * from zero, and showDiary sets host and waits for the first delivered list.
 */
package me.norsavia.daywiseplanner.ui.diary;

import static me.norsavia.daywiseplanner.TestUtil.await;
import static me.norsavia.daywiseplanner.TestUtil.io;
import static me.norsavia.daywiseplanner.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.TestUtil;
import me.norsavia.daywiseplanner.database.AppDatabase;
import me.norsavia.daywiseplanner.database.DiaryDao;
import me.norsavia.daywiseplanner.models.DiaryEntry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.DiaryFragment;
import unnamed.DiaryStats;

@RunWith(RobolectricTestRunner.class)
public class DiaryTest {
    /**
     * The same DAO serves seeding, the synchronous count checks and the queries the screens
     * follow.
     */
    private final DiaryDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).diaryDao();
    private FragmentActivity host;

    @After
    public void tearDown() throws Exception {
        TestUtil.resetDatabase();
    }

    /**
     * Offset 0 is today and -1 yesterday; only the hour is pinned at noon, so minutes and seconds
     * follow the clock and two calls can differ slightly.
     */
    private static Date day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        c.set(Calendar.HOUR_OF_DAY, 12);
        return c.getTime();
    }

    private long insert(int offset, String title, int mood, String... gratitude) throws Exception {
        DiaryEntry entry = new DiaryEntry(day(offset), title);
        // Content is the title plus notes, so an untouched entry stays recognisable later, as with
        // Opened notes.
        entry.setContent(title + " notes");
        entry.setMood(mood);
        // With no gratitude arguments the list is stored as null rather than as an empty list.
        entry.setGratitudeList(gratitude.length == 0 ? null : Arrays.asList(gratitude));
        return io(() -> dao.insert(entry));
    }

    private DiaryFragment showDiary(int expectedEntries) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DiaryFragment fragment = new DiaryFragment();
        // commitNow attaches the fragment at once, so its adapter and views exist for the wait
        // that follows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        expectEntries(fragment, expectedEntries);
        return fragment;
    }

    /**
     * The adapter count and the empty card must agree: a count of 0 requires the card visible, and
     * any other count requires it not visible.
     */
    private static void expectEntries(DiaryFragment fragment, int count) {
        // The empty card follows each delivered list, so this also waits for the first one.
        waitUntil(() -> fragment.entriesAdapter.getItemCount() == count
                && (fragment.emptyView.getVisibility() == View.VISIBLE) == (count == 0));
    }

    /** The activity the last click started, built from its intent. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks the started class before building, so a click that opened the wrong screen fails
        // here instead of later.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitUntil(() -> true);
        return activity;
    }

    private static View row(DiaryFragment fragment, int position) {
        // Layout must first create a holder for the position; until then the lookup returns null.
        waitUntil(() -> fragment.entriesList.findViewHolderForAdapterPosition(position) != null);
        return fragment.entriesList.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void entryWrittenForTodayIsListedShownAndEditedThroughTheDetail() throws Exception {
        DiaryFragment fragment = showDiary(0);
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());

        fragment.addButton.performClick();
        AddEditDiaryActivity editor = follow(host, AddEditDiaryActivity.class);
        editor.titleInput.setText("Picnic");
        editor.contentInput.setText("Lunch by the lake");
        // On save the blank line and the surrounding spaces are dropped: the detail later shows
        // two items and the editor reads back friends and sun on two lines.
        editor.gratitudeInput.setText("friends\n\n  sun ");
        editor.findViewById(R.id.chip_amazing).performClick();
        // Save is a menu action; on success it toasts and finishes the editor at once, before the
        // list has updated.
        shadowOf(editor).clickMenuItem(R.id.action_save);
        assertEquals("Entry saved", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());

        // The fragment sees the insert through the query it follows, so the test only needs to
        // wait.
        expectEntries(fragment, 1);
        assertEquals(View.GONE, fragment.emptyView.getVisibility());
        assertEquals("Picnic", text(row(fragment, 0), R.id.text_entry_title));
        row(fragment, 0).performClick();
        DiaryDetailActivity detail = follow(host, DiaryDetailActivity.class);
        waitUntil(() -> detail.titleText.getText().toString().equals("Picnic"));
        // The amazing chip is read back as Amazing in the detail.
        assertEquals("Amazing", detail.moodText.getText().toString());
        assertEquals("Lunch by the lake", detail.contentText.getText().toString());
        assertEquals(2, detail.gratitudeContainer.getChildCount());
        assertEquals("• sun", ((TextView) detail.gratitudeContainer.getChildAt(1)).getText().toString());

        detail.editButton.performClick();
        // The intent is taken from the detail this time, since the edit button starts the editor
        // from there.
        AddEditDiaryActivity edit = follow(detail, AddEditDiaryActivity.class);
        waitUntil(() -> edit.titleInput.getText().toString().equals("Picnic"));
        assertEquals("friends\nsun", edit.gratitudeInput.getText().toString());
        edit.titleInput.setText("Picnic at the lake");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        assertEquals("Entry updated", ShadowToast.getTextOfLatestToast());
        // The detail follows its entry, so the saved title reaches it without reopening.
        waitUntil(() -> detail.titleText.getText().toString().equals("Picnic at the lake"));
        // Still one row: editing through the detail updates the entry rather than adding one.
        assertEquals(1, (int) io(dao::getTotalEntriesCountSync));
    }

    @Test
    public void entryWithoutTitleOrContentIsRefused() throws Exception {
        AddEditDiaryActivity editor = Robolectric.buildActivity(AddEditDiaryActivity.class).setup().get();
        // A highlight alone is not enough; only a title or content lets the entry save.
        editor.highlightInput.setText("Only a highlight");
        shadowOf(editor).clickMenuItem(R.id.action_save);
        assertEquals("Write a title or some content first", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertEquals(0, (int) io(dao::getTotalEntriesCountSync));
    }

    @Test
    public void steppingDaysLoadsEachDaysEntryAndSavingUpdatesIt() throws Exception {
        insert(-1, "Yesterday", 2, "rain");
        long older = insert(-2, "Two days ago", 4);
        AddEditDiaryActivity editor = Robolectric.buildActivity(AddEditDiaryActivity.class).setup().get();
        waitUntil(() -> true);
        // With no extras the editor opens on today, which has no entry here, so the title is empty
        // and stepping forward past today is disabled.
        assertEquals("", editor.titleInput.getText().toString());
        assertFalse(editor.nextDayButton.isEnabled());

        editor.previousDayButton.performClick();
        waitUntil(() -> editor.titleInput.getText().toString().equals("Yesterday"));
        assertEquals("rain", editor.gratitudeInput.getText().toString());
        // Mood 2 selects the bad chip.
        assertEquals(R.id.chip_bad, editor.moodGroup.getCheckedChipId());
        assertTrue(editor.nextDayButton.isEnabled());

        // The older day has no gratitude: yesterday's must not stay in the form.
        editor.previousDayButton.performClick();
        waitUntil(() -> editor.titleInput.getText().toString().equals("Two days ago"));
        assertEquals("", editor.gratitudeInput.getText().toString());
        // Saving while on the older day rewrites that day's entry, so the total stays at two.
        editor.contentInput.setText("Rewritten");
        shadowOf(editor).clickMenuItem(R.id.action_save);
        assertEquals("Entry updated", ShadowToast.getTextOfLatestToast());
        // The predicate lets await pass only once the row shows the new content.
        assertEquals("Rewritten", await(dao.getEntryById(older), e -> "Rewritten".equals(e.getContent())).getContent());
        assertEquals(2, (int) io(dao::getTotalEntriesCountSync));
    }

    @Test
    public void entryOpenedByIdShowsItsDayAndStepsFromItWithoutComingBack() throws Exception {
        long opened = insert(-3, "Opened", 4);
        insert(-4, "Day before", 2);
        // The entry_id extra opens a specific entry instead of today.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddEditDiaryActivity.class).putExtra("entry_id", opened);
        AddEditDiaryActivity editor = Robolectric.buildActivity(AddEditDiaryActivity.class, open).setup().get();
        waitUntil(() -> editor.titleInput.getText().toString().equals("Opened"));
        // The date label uses the editor's own format on the opened entry's day, three days back.
        assertEquals(editor.dateFormat.format(day(-3)), editor.dateText.getText().toString());

        editor.previousDayButton.performClick();
        waitUntil(() -> editor.titleInput.getText().toString().equals("Day before"));
        // A change to the table runs every followed query again: the opened entry must not return.
        List<String> shown = new ArrayList<>();
        // Records every title the form shows from here on, so a stale re-delivery of the opened
        // entry would be caught.
        editor.titleInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        // An unrelated insert nine days back changes the table and so reruns the queries the
        // editor follows.
        insert(-9, "Elsewhere", 3);
        long settled = System.currentTimeMillis() + 500;
        // Needs at least one recorded title and 500 ms passed, giving a late delivery of the
        // opened entry time to show up.
        waitUntil(() -> !shown.isEmpty() && System.currentTimeMillis() > settled);
        assertFalse(shown.toString(), shown.contains("Opened"));
        editor.contentInput.setText("Rewritten");
        shadowOf(editor).clickMenuItem(R.id.action_save);
        assertEquals("Entry updated", ShadowToast.getTextOfLatestToast());
        // The save went to the day the form was on, four days back.
        await(dao.getEntryByDate(day(-4)), e -> e != null && "Rewritten".equals(e.getContent()));
        // The opened entry keeps its seeded content.
        assertEquals("Opened notes", await(dao.getEntryById(opened)).getContent());
    }

    @Test
    public void searchAndMoodFilterNarrowTheListAndAnEmptyResultShowsTheEmptyCard() throws Exception {
        insert(0, "Beach day", 5);
        insert(-1, "Rainy", 2);
        insert(-2, "Hike", 5);
        DiaryFragment fragment = showDiary(3);
        MaterialToolbar toolbar = fragment.getView().findViewById(R.id.toolbar_diary);
        // The search box lives in the toolbar menu as an action view.
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search_diary).getActionView();
        assertEquals("Search diary entries", search.getQueryHint().toString());

        // Beach day must match the lowercase query beach.
        search.setQuery("beach", false);
        expectEntries(fragment, 1);
        assertEquals("Beach day", text(row(fragment, 0), R.id.text_entry_title));
        search.setQuery("nothing like this", false);
        expectEntries(fragment, 0);
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        assertEquals(View.GONE, fragment.entriesList.getVisibility());

        // With the unmatched query still typed, the amazing filter shows both mood 5 entries, so
        // choosing a mood replaces the search result.
        toolbar.getMenu().performIdentifierAction(R.id.action_mood_amazing, 0);
        expectEntries(fragment, 2);
        assertEquals(View.GONE, fragment.emptyView.getVisibility());
        toolbar.getMenu().performIdentifierAction(R.id.action_mood_bad, 0);
        // Bad keeps only the mood 2 entry, Rainy.
        expectEntries(fragment, 1);
        toolbar.getMenu().performIdentifierAction(R.id.action_show_all, 0);
        expectEntries(fragment, 3);
    }

    @Test
    public void streakCountsConsecutiveDaysUpToTodayAndEndsWhenTodaysEntryIsDeleted() throws Exception {
        // Today and yesterday are consecutive; the missing day two days back ends the run, so the
        // streak is 2.
        insert(0, "Today", 5);
        insert(-1, "Yesterday", 2);
        insert(-3, "After a gap", 5);
        DiaryFragment fragment = showDiary(3);
        waitUntil(() -> fragment.titleText.getText().toString().equals("2-day streak"));
        DiaryStats stats = (DiaryStats) await(fragment.viewModel.getEntriesStats());
        // Worked numbers: 3 entries, streak 2, average mood (5 + 2 + 5) / 3 = 4.0, most frequent
        // mood 5.
        assertEquals(Arrays.asList(3, 2, 4.0, 5), Arrays.asList(stats.totalEntries, stats.currentStreak, stats.averageMood, stats.mostFrequentMood));

        // Row 0 is today's entry; a long click deletes it, and with no entry today the streak ends
        // even though yesterday's remains.
        row(fragment, 0).performLongClick();
        expectEntries(fragment, 2);
        waitUntil(() -> fragment.titleText.getText().toString().equals("No streak yet: write today to start one"));
    }

    @Test
    public void weekStripStepsWeeksAndOpensTheEditorForADay() {
        DiaryFragment fragment = showDiary(0);
        String thisWeek = fragment.rangeLabel.getText().toString();
        // The strip holds seven days, the first on a Sunday.
        assertEquals(7, fragment.dayStripAdapter.getItemCount());
        Calendar first = Calendar.getInstance();
        first.setTime((Date) fragment.dayStripAdapter.days.get(0));
        assertEquals(Calendar.SUNDAY, first.get(Calendar.DAY_OF_WEEK));
        // Each day label's second line is the day of the month.
        assertEquals(first.get(Calendar.DAY_OF_MONTH) + "", fragment.dayLabels[0].getText().toString().split("\n")[1]);

        fragment.prevButton.performClick();
        assertNotEquals(thisWeek, fragment.rangeLabel.getText().toString());
        // Stepping back then forward returns to the same label, and today returns from any other
        // week.
        fragment.nextButton.performClick();
        assertEquals(thisWeek, fragment.rangeLabel.getText().toString());
        fragment.nextButton.performClick();
        fragment.todayButton.performClick();
        assertEquals(thisWeek, fragment.rangeLabel.getText().toString());
        // Where the locale's week starts on Monday, a Wednesday still shows its own Sunday-to-Saturday week.
        fragment.selectedDate.setFirstDayOfWeek(Calendar.MONDAY);
        // March 11, 2026 is a Wednesday in the week of March 8 to 14, so the previous week is
        // March 1 to 7 despite the Monday first day.
        fragment.selectedDate.set(2026, Calendar.MARCH, 11);
        fragment.prevButton.performClick();
        assertEquals("Mar 1 - Mar 7, 2026", fragment.rangeLabel.getText().toString());
        fragment.todayButton.performClick();

        // Waits until the strip's seven day views are laid out before clicking one.
        waitUntil(() -> fragment.dayStripList.getChildCount() == 7);
        fragment.dayStripList.getChildAt(2).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        // A click sends the tapped day's time in selected_date with force_new false; a long click
        // on the same day sets force_new to true.
        assertEquals(((Date) fragment.dayStripAdapter.days.get(2)).getTime(), open.getLongExtra("selected_date", 0));
        assertFalse(open.getBooleanExtra("force_new", false));
        fragment.dayStripList.getChildAt(2).performLongClick();
        assertTrue(shadowOf(host).getNextStartedActivity().getBooleanExtra("force_new", false));
    }
}
