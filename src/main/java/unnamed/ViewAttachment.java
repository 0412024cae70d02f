package unnamed;

import android.view.View;

public abstract class ViewAttachment {
    public static boolean isAttached(View view) {
        return view.isAttachedToWindow();
    }
}
