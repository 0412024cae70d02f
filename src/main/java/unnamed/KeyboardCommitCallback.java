package unnamed;

import android.os.Bundle;

/**
 * Receives content that a keyboard commits; true when it was taken.
 */
public interface KeyboardCommitCallback {
    /**
     * Returns true only when the content was taken; false leaves it unhandled.
     */
    boolean commitContent(ContentInfoBuilder info, int flags, Bundle extras);
}
