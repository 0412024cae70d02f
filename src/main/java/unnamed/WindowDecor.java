/*
 * Holds the window, the decor views, the panel array and the menu flags that its subclasses share.
 * It also declares the night-mode and panel-closing steps they implement, and runs no logic
 * itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The activity delegate that owns the window decor: its panels, content root and status-bar
 * shadow.
 */
public abstract class WindowDecor extends ActivityDelegate {
    public Context context;
    public Window window;
    public ViewGroup decorGroup;
    public View contentRoot;
    public View shadowView;
    /**
     * Neither rectangle is created here, so both start null until a subclass sets them.
     */
    public Rect contentRect;
    public Rect tmpRect;
    public PanelState[] panels;
    public boolean overlayMode;
    public boolean isMenuVisible;
    public boolean suppressMenu;

    public abstract void applyNightMode(boolean allowRecreation, boolean isLocalNightMode);

    public abstract void checkCloseActionMenu(MenuBuilder menu);

    public abstract void callOnPanelClosed(int featureId, PanelState panel, MenuBuilder menu);

    public abstract void closePanel(PanelState panel, boolean doCallback);
}
