/*
 * Four shared OptionSet constants: a null style or OptionStyle.DEFAULT, each with the flag false
 * and true. The dismissible variants pass true.
 */
package unnamed;

public abstract class DefaultOptions {
    public static final OptionSet NONE = new OptionSet((OptionStyle) null, false);
    public static final OptionSet NONE_DISMISSIBLE = new OptionSet((OptionStyle) null, true);
    public static final OptionSet DEFAULT;
    public static final OptionSet DEFAULT_DISMISSIBLE;

    static {
        OptionStyle style = OptionStyle.DEFAULT;
        DEFAULT = new OptionSet(style, false);
        DEFAULT_DISMISSIBLE = new OptionSet(style, true);
    }
}
