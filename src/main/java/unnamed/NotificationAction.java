package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

/**
 * A notification button: icon resource, title and the intent it sends. The icon is built from
 * iconRes when first needed.
 */
public final class NotificationAction {
    /**
     * Null until first needed, then built from iconRes.
     */
    public IconCompat iconCompat;
    public final int iconRes;
    public final CharSequence title;
    public final PendingIntent actionIntent;
    /**
     * Starts empty; whatever is put here is sent along with the action.
     */
    public final Bundle extras = new Bundle();
    /**
     * Both flags are true for every action and cannot be changed.
     */
    public final boolean allowGeneratedReplies = true;
    public final boolean showsUserInterface = true;

    public NotificationAction(int iconRes, CharSequence title, PendingIntent actionIntent) {
        this.iconRes = iconRes;
        this.title = title;
        this.actionIntent = actionIntent;
    }
}
