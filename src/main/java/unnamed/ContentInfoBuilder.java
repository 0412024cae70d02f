package unnamed;

/**
 * One object serving several callers; `kind` says which use it serves and what `target` is.
 * TypefaceCallback reads its target as a TextCollapseHelper.
 * Kind 20: the list-update callback of ResultAdapter's ListState (target: the adapter).
 */
public final class ContentInfoBuilder {
    public final int kind;
    public final Object target;

    public ContentInfoBuilder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void notifyInserted(int position, int count) {
        switch (this.kind) {
            case 20:
                ((androidx.recyclerview.widget.RecyclerView.Adapter) this.target).notifyItemRangeInserted(position, count);
                return;
        }
    }

    public void notifyRemoved(int position, int count) {
        switch (this.kind) {
            case 20:
                ((androidx.recyclerview.widget.RecyclerView.Adapter) this.target).notifyItemRangeRemoved(position, count);
                return;
        }
    }
}
