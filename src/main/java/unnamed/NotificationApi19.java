/*
 * Wraps the API 19 Notification.Builder.setExtras call in a static method; the private constructor
 * blocks instances.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;

/** Notification.Builder calls of API 19. */
public final class NotificationApi19 {
    private NotificationApi19() {
    }

    public static Notification.Builder setExtras(Notification.Builder builder, Bundle extras) {
        return builder.setExtras(extras);
    }
}
