package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when a panel's menu opens; returns whether it handled that.
 */
public interface PanelStateListener {
    boolean onMenuOpened(MenuBuilder menu);
}
