package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The list an adapter shows. A new list is diffed against the shown one off the main thread
 * (ListDiffTask) and applied on it, unless a newer list was submitted meanwhile (version).
 */
public final class ListState {
    /**
     * Two threads shared by every ListState, so diffs of different adapters can run at the same
     * time.
     */
    private static final Executor DIFF_EXECUTOR = Executors.newFixedThreadPool(2);

    public final RecyclerView.Adapter adapter;
    public final ContentInfoBuilder updateCallback;
    public final Config config = new Config();
    public List list;
    public List readOnlyList = Collections.emptyList();
    /**
     * Raised on every submit; a pending diff is applied only while its version still matches.
     */
    public int version;

    public static final class Config {
        public final Executor executor = DIFF_EXECUTOR;
    }

    public ListState(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        this.updateCallback = new ContentInfoBuilder(20, adapter);
    }

    public void submitList(List results) {
        // Counted before the same-list check, so even an ignored submit makes an in-flight diff
        // stale.
        int runVersion = ++version;
        List previous = list;
        // The same list object is ignored, so changes made inside it are never noticed.
        if (results == previous) {
            return;
        }
        // Null clears everything at once without a diff; readOnlyList becomes empty, never null.
        if (results == null) {
            int removedCount = previous.size();
            list = null;
            readOnlyList = Collections.emptyList();
            updateCallback.notifyRemoved(0, removedCount);
            dispatchChanged();
        } else if (previous == null) {
            list = results;
            readOnlyList = Collections.unmodifiableList(results);
            updateCallback.notifyInserted(0, results.size());
            dispatchChanged();
        } else {
            // The shown list stays in place until latch runs on the main thread.
            config.executor.execute(new ListDiffTask(this, previous, results, runVersion));
        }
    }

    /** Called on the main thread with the diff of the shown list against newList. */
    public void latch(List newList, DiffUtil.DiffResult result) {
        list = newList;
        readOnlyList = Collections.unmodifiableList(newList);
        result.dispatchUpdatesTo(adapter);
        dispatchChanged();
    }

    /** The shown list changed; nothing listens for it beyond the adapter itself. */
    public void dispatchChanged() {
    }
}
