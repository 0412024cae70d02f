package unnamed;

/**
 * Abstract base of PlainSubclass; it declares no members.
 */
public abstract class BaseComponent {
}
