/*
 * Answers the Home toolbar's menu. The search item and the settings item each start their activity
 * from the held context and report the click handled. Any other item returns false, leaving the
 * click to other handlers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.ui.search.SearchActivity;
import me.norsavia.daywiseplanner.ui.settings.SettingsActivity;

/**
 * Home's toolbar menu (R.menu.menu_home): Search and Settings open their screens.
 */
public final class HomeMenuListener implements Toolbar.OnMenuItemClickListener {
    public final Context context;

    public HomeMenuListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            context.startActivity(new Intent(context, SearchActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            context.startActivity(new Intent(context, SettingsActivity.class));
            return true;
        }
        return false;
    }
}
