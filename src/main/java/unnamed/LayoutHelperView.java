package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A helper view of a constraint layout; resolve fits it to the layout direction.
 */
public abstract class LayoutHelperView extends View {
    public LayoutHelperView(Context context) {
        super(context);
    }

    public abstract void resolve(WidgetNode container, boolean isRtl);
}
