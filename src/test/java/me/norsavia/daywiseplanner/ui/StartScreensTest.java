/*
 * Covers the screens a user meets first: the splash screen's delayed routing, the onboarding
 * pages, the privacy policy, and the main activity's home list and bottom navigation. Routing
 * depends on the onboarding_completed flag in AppPreferences, which onboarding writes and the
 * splash screen reads. Task rows are written through the DAO on a background thread with io, and
 * list checks poll with waitUntil because the screens load their data asynchronously. The database
 * is reset after each test.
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
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.time.Duration;
import java.util.Calendar;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.TestUtil;
import me.norsavia.daywiseplanner.database.AppDatabase;
import me.norsavia.daywiseplanner.models.Task;
import me.norsavia.daywiseplanner.ui.search.SearchActivity;
import me.norsavia.daywiseplanner.ui.settings.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;
import unnamed.CalendarFragment;
import unnamed.DiaryFragment;
import unnamed.HomeFragment;
import unnamed.TaskListFragment;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        TestUtil.resetDatabase();
    }

    /**
     * Returns and removes the next started intent recorded by the shadow, so a second call sees
     * the following start, or null.
     */
    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent splashRoute() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is started during setup; the splash waits before routing.
        assertNull(started(splash));
        // Advances the main looper clock by 1.5 s, enough for the splash's delayed routing to run,
        // after which it has finished and started its target.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(splash.isFinishing());
        return started(splash);
    }

    @Test
    public void splashRoutesToOnboardingUntilTheFlagIsSet() {
        assertEquals(OnboardingActivity.class.getName(), splashRoute().getComponent().getClassName());
        // commit writes synchronously, so the second splash run sees the flag.
        AppPreferences.get(app).edit().putBoolean("onboarding_completed", true).commit();
        assertEquals(MainActivity.class.getName(), splashRoute().getComponent().getClassName());
    }

    @Test
    public void onboardingStepsToFinishAndSkipBothSaveTheFlag() {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // Four pages, hence four dots, with the first page titled Manage Your Tasks.
        assertEquals(4, onboarding.dotsContainer.getChildCount());
        assertEquals("Manage Your Tasks", onboarding.titleView.getText().toString());
        // Three Next presses move from page 1 to page 4, each while the button still reads Next.
        for (int i = 0; i < 3; i++) {
            assertEquals("Next", onboarding.nextButton.getText().toString());
            onboarding.nextButton.performClick();
        }
        assertEquals("Calendar View", onboarding.titleView.getText().toString());
        assertEquals("Finish", onboarding.nextButton.getText().toString());
        // On the last page the button reads Finish and Skip is hidden.
        assertEquals(View.GONE, onboarding.skipButton.getVisibility());
        // The flag is written only when Finish is pressed, not when the last page is reached.
        assertFalse(AppPreferences.get(app).getBoolean("onboarding_completed", false));
        onboarding.nextButton.performClick();
        assertTrue(AppPreferences.get(app).getBoolean("onboarding_completed", false));
        assertEquals(MainActivity.class.getName(), started(onboarding).getComponent().getClassName());
        assertTrue(onboarding.isFinishing());

        // Clearing the preferences unsets the flag so Skip can be checked from a fresh start.
        AppPreferences.get(app).edit().clear().commit();
        onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        onboarding.skipButton.performClick();
        assertTrue(AppPreferences.get(app).getBoolean("onboarding_completed", false));
        assertEquals(MainActivity.class.getName(), started(onboarding).getComponent().getClassName());
    }

    @Test
    public void privacyPolicyShowsItsTextAndUpGoesBack() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertEquals("Privacy Policy", policy.getSupportActionBar().getTitle().toString());
        assertTrue(((TextView) policy.findViewById(R.id.tv_privacy_content)).getText().toString().contains("only on this device"));
        // android.R.id.home is the toolbar's up button; pressing it finishes the screen.
        shadowOf(policy).clickMenuItem(android.R.id.home);
        assertTrue(policy.isFinishing());
    }

    /**
     * Wraps io's checked exception in a RuntimeException so the call can be used inside a
     * waitUntil lambda.
     */
    private static int status(AppDatabase db, long id) {
        try {
            return io(() -> db.taskDao().getTaskByIdSync(id).getStatus());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void homeListsTodaysTaskAndTicksItDoneAndBack() throws Exception {
        AppDatabase db = AppDatabase.getInstance(app);
        Calendar due = Calendar.getInstance();
        // Noon keeps the task on today's date whatever the time of day; the minutes stay those of
        // the current clock.
        due.set(Calendar.HOUR_OF_DAY, 12);
        Task today = new Task("Buy milk");
        today.setDescription("Two litres");
        today.setDueDate(due.getTime());
        today.setPriority(2);
        long id = io(() -> db.taskDao().insert(today));
        // Shifting the same calendar by one day gives tomorrow at noon, which Home must leave out.
        due.add(Calendar.DAY_OF_MONTH, 1);
        Task tomorrow = new Task("Later");
        tomorrow.setDueDate(due.getTime());
        io(() -> db.taskDao().insert(tomorrow));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof HomeFragment);
        RecyclerView list = main.findViewById(R.id.rv_home_tasks);
        // Only today's task should be shown, so the list settles at one row.
        waitUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Buy milk", ((TextView) row.findViewById(R.id.task_title)).getText().toString());
        assertEquals("Two litres", ((TextView) row.findViewById(R.id.task_subtitle)).getText().toString());
        // Only the hour part is compared, since the minutes come from the clock when the test
        // runs.
        assertEquals("12:", ((TextView) row.findViewById(R.id.task_time)).getText().toString().substring(0, 3));
        // Priority 2 is shown with the badge Medium.
        assertEquals("Medium", ((TextView) row.findViewById(R.id.task_badge)).getText().toString());

        // Tapping the icon marks the task done (status 2); its description then flips to Mark not
        // done, and a second tap puts the status back to 0.
        row.findViewById(R.id.task_icon).performClick();
        waitUntil(() -> status(db, id) == 2);
        waitUntil(() -> "Mark not done".contentEquals(list.getChildAt(0).findViewById(R.id.task_icon).getContentDescription()));
        list.getChildAt(0).findViewById(R.id.task_icon).performClick();
        waitUntil(() -> status(db, id) == 0);
    }

    @Test
    public void mainSwitchesEveryTabAndHomeOpensSearchAndSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tabs and the fragment each should show are paired by index; Home is last, so the loop
        // ends where the activity started.
        int[] tabs = {R.id.nav_tasks, R.id.nav_calendar, R.id.nav_diary, R.id.nav_home};
        Class<?>[] shown = {TaskListFragment.class, CalendarFragment.class, DiaryFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.bottomNav.setSelectedItemId(tabs[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shown[i].isInstance(main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)));
            // The add button is shown on every tab except Calendar.
            assertEquals(tabs[i] != R.id.nav_calendar, main.addButton.isShown());
        }
        MaterialToolbar toolbar = main.findViewById(R.id.home_toolbar);
        // Menu actions run directly on the home toolbar menu, and each started intent is consumed
        // before the next one is checked.
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
