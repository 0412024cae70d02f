package unnamed;

/**
 * The data a piece of work outputs.
 */
public abstract class OutputData {
}
