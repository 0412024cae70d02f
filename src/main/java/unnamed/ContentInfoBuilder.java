package unnamed;

/**
 * One object serving several callers; `kind` says which use it serves and what `target` is.
 * TypefaceCallback reads its target as a TextCollapseHelper.
 */
public final class ContentInfoBuilder {
    public final int kind;
    public final Object target;

    public ContentInfoBuilder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
