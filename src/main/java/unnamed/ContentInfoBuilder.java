package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One object serving several callers; `kind` says which use it serves and what `target` is.
 * TypefaceCallback reads its target as a TextCollapseHelper.
 * Kind 18: the diary's SearchView query listener (target a DiaryFragment).
 * Kind 20: the list-update callback of ResultAdapter's ListState (target: the adapter).
 * Built from a clip, it is a ContentBuilder; `source` is the keyboard content a commit reads.
 */
public final class ContentInfoBuilder implements SearchView.OnQueryTextListener, ContentBuilder {
    public final int kind;
    public final Object target;
    public Object source;
    /**
     * All ContentBuilder calls go here; a clip builder stores its clip and flags in this object.
     */
    private final ContentInfoBuilderBase content = new ContentInfoBuilderBase();

    public ContentInfoBuilder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ContentInfoBuilder(ClipData clip, int flags) {
        // Kind -1 matches no case, so the query and notify methods do nothing for a clip builder.
        this(-1, null);
        content.clip = clip;
        content.flags = flags;
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        content.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        content.setExtras(extras);
    }

    @Override
    public ContentInfo build() {
        return content.build();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A submit runs the same search as typing does.
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        switch (this.kind) {
            case 18:
                ((DiaryFragment) this.target).viewModel.search(text);
                return true;
            default:
                // false leaves the query to the SearchView's default handling.
                return false;
        }
    }

    public void notifyInserted(int position, int count) {
        switch (this.kind) {
            case 20:
                ((RecyclerView.Adapter) this.target).notifyItemRangeInserted(position, count);
                return;
        }
    }

    public void notifyRemoved(int position, int count) {
        switch (this.kind) {
            case 20:
                ((RecyclerView.Adapter) this.target).notifyItemRangeRemoved(position, count);
                return;
        }
    }
}
