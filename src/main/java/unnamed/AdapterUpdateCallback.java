/*
 * Abstract receiver of inserted and removed ranges, each given as a start position and an item
 * count; subclasses decide how to pass them on to the held adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes list updates on to an adapter.
 */
public abstract class AdapterUpdateCallback {
    public final RecyclerView.Adapter adapter;

    public AdapterUpdateCallback(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public abstract void onInserted(int position, int count);

    public abstract void onRemoved(int position, int count);
}
