/*
 * Merges consecutive adapter update notifications so that touching or overlapping range changes
 * with the same payload reach the adapter as one call. One pending operation is held in type,
 * position, count and payload. Each change either widens that operation or first flushes it
 * through dispatchLast. Moves are never merged: they flush the pending operation and go straight
 * to the adapter. A pending operation is only delivered when dispatchLast runs, so callers end a
 * batch with it.
 */
package unnamed;

public final class BatchingUpdater {
    public final AdapterUpdateCallback callback;
    public int count;
    public Object payload = null;
    public int position;
    // Pending operation: 0 none, 1 insert, 2 remove, 3 change
    public int type;

    /**
     * Position and count start at -1 and are only meaningful once type is non-zero.
     */
    public BatchingUpdater(AdapterUpdateCallback callback) {
        this.type = 0;
        this.position = -1;
        this.count = -1;
        this.callback = callback;
    }

    /**
     * Sends the pending operation to the callback and marks nothing pending. With type 0 it
     * returns at once, so a second call does nothing. Inserts and removes go through callback
     * methods, while a change goes straight to the callback's adapter with its payload.
     */
    public final void dispatchLast() {
        int type = this.type;
        if (type == 0) {
            return;
        }
        AdapterUpdateCallback callback = this.callback;
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    int position = this.position;
                    int count = this.count;
                    Object payload = this.payload;
                    callback.adapter.notifyItemRangeChanged(position, count, payload);
                }
            } else {
                callback.onRemoved(this.position, this.count);
            }
        } else {
            callback.onInserted(this.position, this.count);
        }
        // Position and count are left as they are; only type records whether anything is pending.
        this.payload = null;
        this.type = 0;
    }

    public final void onChanged(int position, int count, Object payload) {
        if (this.type == 3) {
            int previousStart = this.position;
            int previousCount = this.count;
            // Merges only when the new range touches or overlaps the pending one and carries the
            // same payload object, compared by reference. For example, pending position 5 count 3
            // (5–7) and a new change at 8 count 2: 8 <= 8 and end 10 >= 5, so position becomes 5
            // and count becomes max(8, 10) - 5 = 5.
            if (position <= previousStart + previousCount) {
                int end = position + count;
                if (end >= previousStart && this.payload == payload) {
                    this.position = Math.min(position, previousStart);
                    this.count = Math.max(previousCount + previousStart, end) - this.position;
                    return;
                }
            }
        }
        dispatchLast();
        this.position = position;
        this.count = count;
        this.payload = payload;
        this.type = 3;
    }

    public final void onMoved(int fromPosition, int toPosition) {
        dispatchLast();
        this.callback.adapter.notifyItemMoved(fromPosition, toPosition);
    }
}
