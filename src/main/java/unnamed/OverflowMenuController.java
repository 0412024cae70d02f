package unnamed;

/**
 * Shows the overflow menu.
 */
public abstract class OverflowMenuController {
    /**
     * Called when a drag starts on the overflow button.
     */
    public abstract void showMenu();
}
