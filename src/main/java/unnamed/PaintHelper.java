/*
 * Sets a Paint's blend mode from an untyped argument, which must be a BlendMode or null.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Paint;

public abstract class PaintHelper {
    public static void setBlendMode(Paint paint, Object obj) {
        paint.setBlendMode((BlendMode) obj);
    }
}
