package unnamed;

public abstract class Checks {
    /**
     * Throws NullPointerException naming the value when it is null.
     */
    public static void notNull(String name, Object value) {
        if (value == null) {
            // The message reads, for example, "title must not be null".
            throw new NullPointerException(name + " must not be null");
        }
    }
}
