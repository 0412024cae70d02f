/*
 * Static wrappers over API 26 Notification.Builder calls, each returning the builder. From API 26
 * a notification belongs to a channel, so createBuilder takes the channel id along with the
 * context.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

/** Notification.Builder calls of API 26. */
public final class NotificationApi26 {
    private NotificationApi26() {
    }

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static Notification.Builder setBadgeIconType(Notification.Builder builder, int iconType) {
        return builder.setBadgeIconType(iconType);
    }

    public static Notification.Builder setSettingsText(Notification.Builder builder, CharSequence text) {
        return builder.setSettingsText(text);
    }

    public static Notification.Builder setShortcutId(Notification.Builder builder, String shortcutId) {
        return builder.setShortcutId(shortcutId);
    }

    /**
     * durationMs is in milliseconds; once it has passed, the system cancels the notification if it
     * is still shown.
     */
    public static Notification.Builder setTimeoutAfter(Notification.Builder builder, long durationMs) {
        return builder.setTimeoutAfter(durationMs);
    }

    /**
     * behavior is one of Notification's GROUP_ALERT constants.
     */
    public static Notification.Builder setGroupAlertBehavior(Notification.Builder builder, int behavior) {
        return builder.setGroupAlertBehavior(behavior);
    }
}
