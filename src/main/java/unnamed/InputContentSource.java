package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content a keyboard offers: its URI, description, link and the platform object behind it.
 */
public interface InputContentSource {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getInputContentInfo();

    /**
     * Call before reading the content at getContentUri.
     */
    void requestPermission();
}
