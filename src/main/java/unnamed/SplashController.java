package unnamed;

import android.app.Activity;

import androidx.core.splashscreen.SplashScreen;

/**
 * Installs the system splash screen on an activity (androidx.core.splashscreen).
 */
public class SplashController {
    public final Activity activity;
    public SplashScreen splashScreen;

    public SplashController(Activity activity) {
        this.activity = activity;
    }

    public final void install() {
        splashScreen = SplashScreen.installSplashScreen(activity);
    }

    public final void setKeepOnScreenCondition(SplashScreen.KeepOnScreenCondition condition) {
        splashScreen.setKeepOnScreenCondition(condition);
    }
}
