package unnamed;

/**
 * One object serving several callers; `kind` says which use it serves and what `target` is.
 * Kind 24 (used by LazyFactory) has no target.
 */
public final class SharedCallback {
    public final int kind;
    public final Object target;

    public SharedCallback(int kind) {
        this.kind = kind;
        this.target = null;
    }

    public SharedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
