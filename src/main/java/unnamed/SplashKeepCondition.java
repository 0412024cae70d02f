package unnamed;

import androidx.core.splashscreen.SplashScreen;

/**
 * Kind 1: the system splash leaves at once, so SplashActivity's own animated screen shows.
 */
public final class SplashKeepCondition implements SplashScreen.KeepOnScreenCondition {
    public final int kind;

    public SplashKeepCondition(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        // Every kind, known or not, returns false, so the system splash is never held.
        switch (this.kind) {
            case 1:
            default:
                return false;
        }
    }
}
