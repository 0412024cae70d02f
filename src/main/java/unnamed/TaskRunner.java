package unnamed;

/**
 * Runs the background tasks of the work library.
 */
public interface TaskRunner {
}
