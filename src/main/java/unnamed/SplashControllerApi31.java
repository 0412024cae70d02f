package unnamed;

import android.app.Activity;

/**
 * The splash controller of API 31 and later; SplashScreen picks the platform's own there.
 */
public final class SplashControllerApi31 extends SplashController {
    public SplashControllerApi31(Activity activity) {
        super(activity);
    }
}
