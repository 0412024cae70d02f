package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.appcompat.view.menu.ActionMenuItem;

/**
 * A menu item that belongs to no menu, with the fields its builder sets.
 */
public class SimpleMenuItem extends ActionMenuItem {
    public int numericModifiers;
    public int alphabeticModifiers;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public boolean hasIconTint;
    public boolean hasIconTintMode;
    public int flags;
    public Context context;
    public CharSequence title;

    public SimpleMenuItem() {
        // The parent gets no context, group, id, order or title. Callers set this class's public
        // fields instead.
        super(null, 0, 0, 0, 0, null);
    }

    /**
     * Reads this class's own title field, not the title the parent keeps.
     */
    @Override
    public CharSequence getTitle() {
        return title;
    }
}
