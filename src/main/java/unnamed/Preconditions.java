/*
 * Two static null checks. Only requireNotNull names the value in its message, as "<name> must not
 * be null".
 */
package unnamed;

/**
 * Null checks that throw NullPointerException.
 */
public abstract class Preconditions {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void requireNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
