/*
 * Wraps the API 17 Notification.Builder.setShowWhen call as a static method that returns the
 * builder.
 */
package unnamed;

import android.app.Notification;

/** Notification.Builder calls of API 17. */
public final class NotificationApi17 {
    private NotificationApi17() {
    }

    public static Notification.Builder setShowWhen(Notification.Builder builder, boolean show) {
        return builder.setShowWhen(show);
    }
}
