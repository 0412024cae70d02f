/*
 * Static wrappers over Notification.Builder setters added in API 21; each returns the builder it
 * was given, so calls chain.
 */
package unnamed;

import android.app.Notification;
import android.media.AudioAttributes;
import android.net.Uri;

/** Notification.Builder calls of API 21. */
public final class NotificationApi21 {
    private NotificationApi21() {
    }

    public static Notification.Builder setCategory(Notification.Builder builder, String category) {
        return builder.setCategory(category);
    }

    /**
     * argb is a packed colour int with alpha in the top byte.
     */
    public static Notification.Builder setColor(Notification.Builder builder, int argb) {
        return builder.setColor(argb);
    }

    public static Notification.Builder setVisibility(Notification.Builder builder, int visibility) {
        return builder.setVisibility(visibility);
    }

    /**
     * publicVersion is a whole Notification that the system can show in place of this one on a
     * secure lock screen.
     */
    public static Notification.Builder setPublicVersion(Notification.Builder builder, Notification publicVersion) {
        return builder.setPublicVersion(publicVersion);
    }

    public static Notification.Builder setSound(Notification.Builder builder, Uri sound, AudioAttributes attributes) {
        return builder.setSound(sound, attributes);
    }

    /**
     * Each call adds one more person, given as a URI string.
     */
    public static Notification.Builder addPerson(Notification.Builder builder, String uri) {
        return builder.addPerson(uri);
    }
}
