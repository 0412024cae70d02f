package unnamed;

/**
 * The transform a combine applies to the latest values; `kind` says which one.
 */
public final class CombineTransform {
    public final int kind;
    /**
     * What the transform acts on; its type depends on kind.
     */
    public final Object target;

    public CombineTransform(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
