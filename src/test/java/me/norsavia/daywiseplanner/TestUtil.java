package me.norsavia.daywiseplanner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import me.norsavia.daywiseplanner.database.AppDatabase;

/** Waits for Room's background work under Robolectric's paused main looper. */
public final class TestUtil {
    private TestUtil() {
    }

    /** Runs database work off the main thread, as the app does, and returns its result. */
    public static <T> T io(Callable<T> work) throws Exception {
        // get() waits for the result. An exception from the work arrives wrapped in
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /**
     * Checks for up to 5 s, running the main looper between checks so posted LiveData values are
     * delivered.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One more idle so work posted while the condition came true also runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first value of the LiveData that passes the test. */
    @SuppressWarnings("unchecked")
    public static <T> T await(LiveData<T> live, Predicate<T> test) {
        Object[] seen = new Object[1];
        boolean[] found = new boolean[1];
        // Records each value until one passes. On a timeout the last recorded value goes into the
        // error.
        Observer<T> observer = value -> {
            if (!found[0]) {
                seen[0] = value;
            }
            if (!found[0] && test.test(value)) {
                found[0] = true;
            }
        };
        live.observeForever(observer);
        try {
            waitUntil(() -> found[0]);
        } catch (AssertionError e) {
            // Replaces the bare timeout error with one that names the last value seen.
            throw new AssertionError("last value: " + seen[0]);
        } finally {
            // Always removed, even on failure, so the LiveData is not left observed.
            live.removeObserver(observer);
        }
        return (T) seen[0];
    }

    public static <T> T await(LiveData<T> live) {
        // Waits for the first non-null value.
        return await(live, value -> value != null);
    }

    /** Closes the app's database and forgets it, so the next test starts on an empty one. */
    public static void resetDatabase() throws Exception {
        // Reflection on the private static "instance" field. Renaming that field makes this throw
        // NoSuchFieldException.
        Field field = AppDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDatabase db = (AppDatabase) field.get(null);
        if (db != null) {
            db.close();
        }
        field.set(null, null);
    }
}
