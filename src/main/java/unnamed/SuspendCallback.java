package unnamed;

/**
 * The continuation a suspending call resumes when it completes.
 */
public interface SuspendCallback {
}
