/*
 * Static wrappers over API 20 calls on Notification.Builder and Notification.Action.Builder, each
 * returning the call's result. An action is given its extras with addExtras, turned into an action
 * with build, and then attached to a notification with addAction. The grouping setters and
 * setLocalOnly act on the notification builder.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;

/** Notification.Builder and Notification.Action.Builder calls of API 20. */
public final class NotificationApi20 {
    private NotificationApi20() {
    }

    public static Notification.Action.Builder addExtras(Notification.Action.Builder builder, Bundle extras) {
        return builder.addExtras(extras);
    }

    /**
     * The action this returns is what addAction takes.
     */
    public static Notification.Action build(Notification.Action.Builder builder) {
        return builder.build();
    }

    public static Notification.Builder addAction(Notification.Builder builder, Notification.Action action) {
        return builder.addAction(action);
    }

    public static Notification.Builder setLocalOnly(Notification.Builder builder, boolean localOnly) {
        return builder.setLocalOnly(localOnly);
    }

    public static Notification.Builder setGroup(Notification.Builder builder, String groupKey) {
        return builder.setGroup(groupKey);
    }

    public static Notification.Builder setSortKey(Notification.Builder builder, String sortKey) {
        return builder.setSortKey(sortKey);
    }

    public static Notification.Builder setGroupSummary(Notification.Builder builder, boolean isGroupSummary) {
        return builder.setGroupSummary(isGroupSummary);
    }
}
