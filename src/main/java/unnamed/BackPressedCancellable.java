/*
 * Undoes one callback registration: cancel drops the callback from the dispatcher's deque and
 * drops this handle from the callback's own list, so neither side keeps the other.
 */
package unnamed;

import androidx.activity.Cancellable;

/**
 * One registration of a callback with a dispatcher; cancel undoes it.
 */
public final class BackPressedCancellable implements Cancellable {
    public final BackPressedDispatcher dispatcher;
    public final BackPressedCallback callback;

    public BackPressedCancellable(BackPressedDispatcher dispatcher, BackPressedCallback callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void cancel() {
        this.dispatcher.callbacks.remove(this.callback);
        this.callback.cancellables.remove(this);
    }
}
