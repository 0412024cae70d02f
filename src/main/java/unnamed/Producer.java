package unnamed;

/**
 * Produces a value when asked.
 */
public interface Producer {
    Object produce();
}
