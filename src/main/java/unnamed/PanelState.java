package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * One panel of the window decor and the menu it shows.
 */
public abstract class PanelState {
    /**
     * The window feature this panel belongs to.
     */
    public int featureId;
    public MenuBuilder menu;
}
