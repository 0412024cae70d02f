/*
 * Wraps the API 31 Notification.Action.Builder.setAuthenticationRequired call, so an action can
 * require an unlocked device, and returns the builder.
 */
package unnamed;

import android.app.Notification;

/** Notification.Action.Builder calls of API 31. */
public final class NotificationApi31 {
    private NotificationApi31() {
    }

    public static Notification.Action.Builder setAuthenticationRequired(Notification.Action.Builder builder, boolean required) {
        return builder.setAuthenticationRequired(required);
    }
}
