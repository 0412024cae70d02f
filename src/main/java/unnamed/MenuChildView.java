package unnamed;

/**
 * A child of a menu view that says whether dividers go around it.
 */
public interface MenuChildView {
    boolean needsDividerAfter();

    boolean needsDividerBefore();
}
