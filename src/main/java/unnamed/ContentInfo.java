package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Content handed to a view: the clip, where it came from (flags), a link and extras.
 */
public final class ContentInfo {
    public final ClipData clip;
    /**
     * All fields are fixed at construction; linkUri and extras may be null.
     */
    public final int flags;
    public final Uri linkUri;
    public final Bundle extras;

    public ContentInfo(ClipData clip, int flags, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.flags = flags;
        this.linkUri = linkUri;
        this.extras = extras;
    }
}
