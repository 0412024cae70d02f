package unnamed;

/**
 * Abstract base of SerializableWrapper; it declares no members.
 */
public abstract class BaseValue {
}
