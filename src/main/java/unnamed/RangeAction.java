/*
 * Base for an action tied to a start and end value that applies itself to a StyleSet.
 */
package unnamed;

public abstract class RangeAction {
    public final int start;
    public final int end;

    public abstract void apply(StyleSet styles);

    public RangeAction(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
