/*
 * Abstract subclass of Preconditions that adds no members of its own.
 */
package unnamed;

public abstract class PreconditionsBase extends Preconditions {
}
