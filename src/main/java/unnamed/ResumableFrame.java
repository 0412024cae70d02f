package unnamed;

/**
 * A frame that can be resumed with a result.
 */
public interface ResumableFrame {
}
