/*
 * Each setter stores its argument, clip and flags are written straight to the fields, and build
 * wraps the current values in a new ContentInfo, so later setter calls do not change one already
 * built.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * A ContentBuilder whose fields are filled directly.
 */
public final class ContentInfoBuilderBase implements ContentBuilder {
    public ClipData clip;
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfo build() {
        return new ContentInfo(clip, flags, linkUri, extras);
    }
}
