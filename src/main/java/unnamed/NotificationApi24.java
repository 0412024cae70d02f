/*
 * Static wrappers over API 24 calls: one lets the system suggest replies for an action, and one
 * sets the reply history a notification shows. Each returns the builder.
 */
package unnamed;

import android.app.Notification;

/** Notification.Builder and Notification.Action.Builder calls of API 24. */
public final class NotificationApi24 {
    private NotificationApi24() {
    }

    public static Notification.Action.Builder setAllowGeneratedReplies(Notification.Action.Builder builder, boolean allow) {
        return builder.setAllowGeneratedReplies(allow);
    }

    public static Notification.Builder setRemoteInputHistory(Notification.Builder builder, CharSequence[] history) {
        return builder.setRemoteInputHistory(history);
    }
}
