package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * The toolbar wrapper of a decor that reports navigation clicks as menu selections.
 */
public abstract class ToolbarController {
    public Toolbar toolbar;
    public CharSequence title;
    public Window.Callback windowCallback;
    /**
     * Starts false. Nothing here sets it.
     */
    public boolean menuReady;
}
