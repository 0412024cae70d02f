/*
 * Each static method makes one Notification.Builder call from API 16 and returns its result, so
 * callers can chain them.
 */
package unnamed;

import android.app.Notification;

/** Notification.Builder calls of API 16. */
public final class NotificationApi16 {
    /**
     * The private constructor leaves only the static methods.
     */
    private NotificationApi16() {
    }

    public static Notification.Builder setSubText(Notification.Builder builder, CharSequence text) {
        return builder.setSubText(text);
    }

    public static Notification.Builder setUsesChronometer(Notification.Builder builder, boolean useChronometer) {
        return builder.setUsesChronometer(useChronometer);
    }

    public static Notification.Builder setPriority(Notification.Builder builder, int priority) {
        return builder.setPriority(priority);
    }

    /**
     * build() turns the builder into the Notification.
     */
    public static Notification build(Notification.Builder builder) {
        return builder.build();
    }
}
