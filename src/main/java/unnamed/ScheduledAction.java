package unnamed;

/**
 * An action run later, either executed directly or dispatched.
 */
public interface ScheduledAction {
    /**
     * execute runs the action directly; dispatch hands it on instead.
     */
    void execute(boolean flag);

    void dispatch();
}
