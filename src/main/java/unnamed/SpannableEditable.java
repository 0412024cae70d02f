package unnamed;

import android.text.SpannableStringBuilder;

/**
 * An editable text that knows the watcher class whose spans it treats specially.
 */
public final class SpannableEditable extends SpannableStringBuilder {
    /**
     * Kept with the text so spans of that watcher class can be told apart.
     */
    public final Class watcherClass;

    public SpannableEditable(Class watcherClass, CharSequence text) {
        super(text);
        this.watcherClass = watcherClass;
    }
}
