package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when a panel's menu closes.
 */
public interface PanelCallback {
    void onPanelClosed(MenuBuilder menu, boolean allMenusAreClosing);
}
