package unnamed;

/**
 * Holds a compiled statement that is created on first use.
 */
public abstract class StatementHolder {
    /**
     * Called to build the statement the first time it is needed.
     */
    public abstract Object createNewStatement();
}
