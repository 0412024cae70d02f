package unnamed;

/**
 * A set of locales requested for the app.
 */
public abstract class LocaleSet {
}
