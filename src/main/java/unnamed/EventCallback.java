package unnamed;

/**
 * Marks UiObserver as one of the merged callbacks; it declares no members of its own.
 */
public interface EventCallback {
}
