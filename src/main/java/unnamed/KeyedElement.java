package unnamed;

/**
 * An element found in a context by its key.
 */
public interface KeyedElement {
}
