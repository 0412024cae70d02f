package unnamed;

/**
 * The padding a view had before any insets were applied.
 */
public abstract class InitialPadding {
}
