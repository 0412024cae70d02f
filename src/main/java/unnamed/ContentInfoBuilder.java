package unnamed;

import androidx.appcompat.widget.SearchView;

/**
 * One object serving several callers; `kind` says which use it serves and what `target` is.
 * TypefaceCallback reads its target as a TextCollapseHelper.
 * Kind 18: the diary's SearchView query listener (target a DiaryFragment).
 */
public final class ContentInfoBuilder implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Object target;

    public ContentInfoBuilder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        switch (this.kind) {
            case 18:
                ((DiaryFragment) this.target).viewModel.search(text);
                return true;
            default:
                return false;
        }
    }
}
