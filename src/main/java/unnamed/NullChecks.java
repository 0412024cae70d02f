package unnamed;

/**
 * Abstract base of AbstractHelper; it declares no members.
 */
public abstract class NullChecks {
}
