/*
 * Abstract base that adds nothing to NullChecks; subclasses inherit its members unchanged.
 */
package unnamed;

public abstract class AbstractHelper extends NullChecks {
}
