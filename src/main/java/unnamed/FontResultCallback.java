package unnamed;

import android.graphics.Typeface;

/**
 * Told when a requested font is loaded or fails to load; `kind` says which caller it serves.
 */
public abstract class FontResultCallback {
    public final int kind;

    public FontResultCallback(int kind) {
        this.kind = kind;
    }

    public abstract void onFontRetrieved(Typeface typeface, boolean synchronous);

    public abstract void onFontRetrievalFailed(int reason);
}
