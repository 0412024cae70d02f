package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.ForwardingListener;

/**
 * Opens the overflow menu when a drag starts on its button.
 */
public final class OverflowTouchForwarder extends ForwardingListener {
    public final ClickableButtonView button;

    public OverflowTouchForwarder(View src, ClickableButtonView button) {
        super(src);
        this.button = button;
    }

    // No popup list is held here; ForwardingListener skips forwarding when this is null.
    @Override
    public final ShowableListMenu getPopup() {
        return null;
    }

    @Override
    public final boolean onForwardingStarted() {
        // The menu is opened through the button's owner, not through a popup held here.
        this.button.owner.showMenu();
        return true;
    }
}
