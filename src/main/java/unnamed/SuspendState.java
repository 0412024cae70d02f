package unnamed;

/**
 * Marker returned by a suspending call that has suspended.
 */
public enum SuspendState {
    COROUTINE_SUSPENDED
}
