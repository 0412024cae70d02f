package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import me.norsavia.daywiseplanner.models.DiaryEntry;
import me.norsavia.daywiseplanner.models.Event;
import me.norsavia.daywiseplanner.models.Note;
import me.norsavia.daywiseplanner.models.Task;

/**
 * Diffs two lists with DiffUtil on a background thread, then hands the result to the ListState on
 * the main thread if no newer list has been submitted in between.
 */
public final class ListDiffTask extends DiffUtil.Callback implements Runnable {
    public final ListState state;
    public final List oldList;
    public final List newList;
    public final int version;

    public ListDiffTask(ListState state, List oldList, List newList, int version) {
        this.state = state;
        this.oldList = oldList;
        this.newList = newList;
        this.version = version;
    }

    @Override
    public void run() {
        // Runs on the diff executor's thread, so neither list may change while the diff is
        // computed.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(this);
        new Handler(Looper.getMainLooper()).post(() -> {
            // A later submitList raised state.version, so a result for an older list is dropped
            // here.
            if (state.version == version) {
                state.latch(newList, result);
            }
        });
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        Object oldItem = oldList.get(oldPosition);
        Object newItem = newList.get(newPosition);
        // Ids alone are not enough: a task and a note may share an id, so the classes must match
        // too.
        return oldItem.getClass() == newItem.getClass() && idOf(oldItem) == idOf(newItem);
    }

    private static long idOf(Object item) {
        if (item instanceof Task) {
            return ((Task) item).getId();
        } else if (item instanceof Note) {
            return ((Note) item).getId();
        } else if (item instanceof DiaryEntry) {
            return ((DiaryEntry) item).getId();
        }
        // Anything not a task, note or diary entry is cast to Event; any other type throws
        // ClassCastException.
        return ((Event) item).getId();
    }

    /** The models have no equals, so a kept item is always bound again. */
    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return false;
    }
}
