/*
 * Shared no-op handle. dispose() does nothing, and childCancelled always returns false for any
 * throwable.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public void dispose() {
    }

    @Override
    public boolean childCancelled(Throwable th) {
        return false;
    }

    public String toString() {
        return "NonDisposableHandle";
    }
}
