package unnamed;

/**
 * Callback of an open helper.
 */
public abstract class OpenHelperCallback {
}
