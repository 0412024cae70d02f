/*
 * Ties a back-press callback's registration with the dispatcher to a lifecycle. Each ON_START
 * appends the callback to the dispatcher and keeps the new registration, ON_STOP cancels that
 * registration, and ON_DESTROY tears everything down through cancel. The constructor subscribes to
 * the lifecycle at once, so no separate registration call is needed.
 */
package unnamed;

import androidx.activity.Cancellable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class OnBackPressedObserver implements LifecycleEventObserver, Cancellable {
    public final BackPressedCallback onBackPressedCallback;
    public final BackPressedDispatcher onBackPressedDispatcher;
    /**
     * Registration from the latest ON_START; null before the first start and after cancel.
     */
    public BackPressedCancellable cancellable;
    public final Lifecycle lifecycle;

    public OnBackPressedObserver(BackPressedDispatcher onBackPressedDispatcher, Lifecycle lifecycle, BackPressedCallback onBackPressedCallback) {
        Checks.notNull("lifecycle", lifecycle);
        Checks.notNull("onBackPressedCallback", onBackPressedCallback);
        this.onBackPressedDispatcher = onBackPressedDispatcher;
        this.lifecycle = lifecycle;
        this.onBackPressedCallback = onBackPressedCallback;
        lifecycle.addObserver(this);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            BackPressedDispatcher onBackPressedDispatcher = this.onBackPressedDispatcher;
            BackPressedCallback onBackPressedCallback = this.onBackPressedCallback;
            Checks.notNull("onBackPressedCallback", onBackPressedCallback);
            // Appending places this callback after every callback already in the dispatcher's
            // list.
            onBackPressedDispatcher.callbacks.addLast(onBackPressedCallback);
            BackPressedCancellable pk = new BackPressedCancellable(onBackPressedDispatcher, onBackPressedCallback);
            // Recording the registration on the callback means it can also be reached through the
            // callback's own cancellables.
            onBackPressedCallback.cancellables.add(pk);
            // The dispatcher recomputes its enabled callbacks now that this one is in the list.
            onBackPressedDispatcher.updateEnabledCallbacks();
            // From here on the callback holds a reference to the dispatcher's
            // updateEnabledCallbacks, which the callback can invoke later.
            onBackPressedCallback.enabledChangedCallback = new MethodReference(0, onBackPressedDispatcher, BackPressedDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 1);
            this.cancellable = pk;
        } else if (event == Lifecycle.Event.ON_STOP) {
            // The field keeps the stopped registration; the next ON_START replaces it with a new
            // one.
            BackPressedCancellable pk2 = this.cancellable;
            if (pk2 != null) {
                pk2.cancel();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            cancel();
        }
    }

    @Override
    public final void cancel() {
        // Unsubscribing first means no later lifecycle event can register the callback again after
        // teardown.
        this.lifecycle.removeObserver(this);
        this.onBackPressedCallback.cancellables.remove(this);
        BackPressedCancellable pk = this.cancellable;
        if (pk != null) {
            pk.cancel();
        }
        this.cancellable = null;
    }
}
