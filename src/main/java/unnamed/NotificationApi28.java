/*
 * Wraps the API 28 Notification.Action.Builder.setSemanticAction call, which tags what an action
 * means, and returns the builder.
 */
package unnamed;

import android.app.Notification;

/** Notification.Action.Builder calls of API 28. */
public final class NotificationApi28 {
    private NotificationApi28() {
    }

    public static Notification.Action.Builder setSemanticAction(Notification.Action.Builder builder, int semanticAction) {
        return builder.setSemanticAction(semanticAction);
    }
}
