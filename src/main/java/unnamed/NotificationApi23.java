/*
 * Static wrappers over API 23 calls that take an android.graphics.drawable.Icon: one builds an
 * action from an icon, title and intent, and one sets the large icon.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;

/** Notification.Builder and Notification.Action.Builder calls of API 23. */
public final class NotificationApi23 {
    private NotificationApi23() {
    }

    public static Notification.Action.Builder createActionBuilder(Icon icon, CharSequence title, PendingIntent intent) {
        return new Notification.Action.Builder(icon, title, intent);
    }

    public static Notification.Builder setLargeIcon(Notification.Builder builder, Icon icon) {
        return builder.setLargeIcon(icon);
    }
}
