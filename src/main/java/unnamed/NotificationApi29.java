/*
 * Static wrappers over API 29 calls: one marks an action as contextual, one lets the system add
 * its own contextual actions, and one attaches bubble metadata. Each returns the builder it was
 * given.
 */
package unnamed;

import android.app.Notification;

/** Notification.Builder and Notification.Action.Builder calls of API 29. */
public final class NotificationApi29 {
    private NotificationApi29() {
    }

    public static Notification.Action.Builder setContextual(Notification.Action.Builder builder, boolean isContextual) {
        return builder.setContextual(isContextual);
    }

    public static Notification.Builder setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allowed) {
        return builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    public static Notification.Builder setBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata data) {
        return builder.setBubbleMetadata(data);
    }
}
