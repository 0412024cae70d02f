package unnamed;

/**
 * Work kept for later.
 */
public interface PendingAction {
    /**
     * Runs the work that was kept; called once it is due.
     */
    void run();
}
