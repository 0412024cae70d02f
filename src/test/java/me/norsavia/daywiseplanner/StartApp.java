/*
 * Runs the app's launch flow end to end in Robolectric and prints each screen's visible text. It
 * builds SplashActivity and lets its delayed work run. It then keeps building whatever activity
 * the last one started, with that intent, until one starts nothing. Printing walks the decor view
 * tree, and the database is reset at the end so later runs start empty.
 */
package me.norsavia.daywiseplanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.norsavia.daywiseplanner.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;

/**
 * The start command (README "Start"), not a test: boots the app from its launcher activity in
 * Robolectric, follows each activity it starts and prints what every screen shows.
 * {@code mvn -q test -Dtest=StartApp} starts fresh; add {@code -Donboarded=true} to mark
 * onboarding done first.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("onboarded")) {
            // commit, not apply, so the flag is written synchronously before SplashActivity is
            // built and reads it.
            AppPreferences.get(RuntimeEnvironment.getApplication()).edit()
                    .putBoolean("onboarding_completed", true).commit();
        }
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(activity);
        // Moves the paused main looper's clock 1.5 seconds forward, so messages the splash posted
        // with a delay up to that length now run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next;
        // Only the activity built last is asked, so a screen that starts nothing ends the walk.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            // About a second of real time, idling the main looper between sleeps, so that results
            // posted from background threads such as database queries reach the screen before it
            // is printed.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            print(activity);
        }
        TestUtil.resetDatabase();
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false for a hidden view and for any view under a hidden parent, so a whole
        // hidden subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (!(view instanceof ViewGroup) && view.getContentDescription() != null) {
            texts.add("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
