package unnamed;

/**
 * A handle whose resources are released by dispose.
 */
public interface DisposableHandle {
    void dispose();
}
