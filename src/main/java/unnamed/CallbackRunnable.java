/*
 * Runnable that calls execute(false) on its scheduled action for code 0, and dispatch() for any
 * other code.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final int action;
    public final ScheduledAction target;

    public CallbackRunnable(ScheduledAction target, int i) {
        this.action = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.target.execute(false);
                return;
            default:
                this.target.dispatch();
                return;
        }
    }
}
