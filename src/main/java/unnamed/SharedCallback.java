package unnamed;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.navigation.NavigationBarView;

import me.norsavia.daywiseplanner.R;
import me.norsavia.daywiseplanner.ui.MainActivity;

/**
 * One callback object serves several callers; `kind` picks the branch and what `target` is.
 * Kind 6: MainActivity's bottom navigation, showing the tab's fragment (and the main add button
 * on every tab but the calendar).
 * Kind 24 (used by LazyFactory) has no target.
 */
public final class SharedCallback implements NavigationBarView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public SharedCallback(int kind) {
        this.kind = kind;
        this.target = null;
    }

    public SharedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Every kind but 6 returns false, which tells the navigation bar not to show the item as
        // selected.
        switch (this.kind) {
            case 6: {
                // Kind 6 needs the two-argument constructor with a MainActivity target. With the
                // one-argument constructor the target is null.
                MainActivity activity = (MainActivity) this.target;
                int id = item.getItemId();
                // The calendar has an add button of its own where the main one would cover it.
                activity.addButton.setVisibility(id == R.id.nav_calendar ? View.GONE : View.VISIBLE);
                // Each selection builds a new fragment, even on the tab already shown. An id not
                // listed below returns false, but the add button has already been updated.
                if (id == R.id.nav_home) {
                    activity.showFragment(new HomeFragment());
                    return true;
                }
                if (id == R.id.nav_tasks) {
                    activity.showFragment(new TaskListFragment());
                    return true;
                }
                if (id == R.id.nav_calendar) {
                    activity.showFragment(new CalendarFragment());
                    return true;
                }
                if (id == R.id.nav_diary) {
                    activity.showFragment(new DiaryFragment());
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }
}
