package unnamed;

/**
 * Holds a compiled statement that is created on first use.
 */
public abstract class StatementHolder {
    public abstract Object createNewStatement();

    public static Object _access$createNewStatement(StatementHolder holder) {
        return holder.createNewStatement();
    }
}
