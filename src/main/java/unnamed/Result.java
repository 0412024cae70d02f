package unnamed;

/**
 * The result of a piece of work.
 */
public abstract class Result {
}
