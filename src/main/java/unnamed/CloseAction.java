package unnamed;

/**
 * A callback run when something closes.
 */
public interface CloseAction {
    /**
     * Called once something has closed; it takes no arguments.
     */
    void onClose();
}
