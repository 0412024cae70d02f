/*
 * Handles three click actions chosen by an integer code. Codes 0 and 1 step a month picker back or
 * forward by one month, and code 2 forwards a menu item to a toolbar's window callback. The month
 * codes take the last or first visible list position and offset it by one. That index is then
 * turned into a month by adding it to the start of the adapter's constraints. The host and
 * argument fields are typed as Object and cast according to the code, so each constructor must
 * pair them with the right code.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Calendar;

public final class CalendarNavClickListener implements View.OnClickListener {
    public final int action;
    public final Object host;
    public final Object argument;

    public CalendarNavClickListener(MonthPicker picker, MonthsAdapter source, int i) {
        this.action = i;
        this.host = picker;
        this.argument = source;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MonthPicker picker = (MonthPicker) this.host;
                // Going back uses the last visible position minus one, so a last visible position
                // of 3 shows month index 2. Nothing happens when the result would be below 0,
                // which includes the -1 returned when no item is visible.
                int lastVisibleItemPosition = ((LinearLayoutManager) picker.monthList.getLayoutManager()).findLastVisibleItemPosition();
                int i = lastVisibleItemPosition - 1;
                if (lastVisibleItemPosition - 1 >= 0) {
                    Calendar c = CalendarUtils.toCalendar(((MonthsAdapter) this.argument).constraints.start.timeInMillis);
                    // Calendar field 2 is MONTH, so this adds i months to the constraint start.
                    // Index 0 is the start month itself.
                    c.add(2, i);
                    picker.showMonth(new CalendarMonth(c));
                }
                return;
            case 1:
                MonthPicker picker2 = (MonthPicker) this.host;
                // Going forward uses the first visible position plus one. The index is bounded by
                // the adapter's item count, so it never passes the last month.
                int findFirstVisibleItemPosition = ((LinearLayoutManager) picker2.monthList.getLayoutManager()).findFirstVisibleItemPosition();
                int i2 = findFirstVisibleItemPosition + 1;
                if (findFirstVisibleItemPosition + 1 < picker2.monthList.getAdapter().getItemCount()) {
                    Calendar c2 = CalendarUtils.toCalendar(((MonthsAdapter) this.argument).constraints.start.timeInMillis);
                    c2.add(2, i2);
                    picker2.showMonth(new CalendarMonth(c2));
                }
                return;
            default:
                ToolbarController controller = (ToolbarController) this.host;
                Window.Callback callback = controller.windowCallback;
                // The menu item is forwarded only when a callback exists and menuReady is set;
                // otherwise the click does nothing.
                if (callback != null && controller.menuReady) {
                    callback.onMenuItemSelected(0, (SimpleMenuItem) this.argument);
                    return;
                }
                return;
        }
    }

    /**
     * Builds the menu item once, from the toolbar's context and the title the controller holds at
     * this moment.
     */
    public CalendarNavClickListener(ToolbarController controller) {
        this.action = 2;
        this.host = controller;
        Context context = controller.toolbar.getContext();
        CharSequence title = controller.title;
        SimpleMenuItem menuItem = new SimpleMenuItem();
        menuItem.numericModifiers = 4096;
        menuItem.alphabeticModifiers = 4096;
        menuItem.iconTintList = null;
        menuItem.iconTintMode = null;
        menuItem.hasIconTint = false;
        menuItem.hasIconTintMode = false;
        menuItem.flags = 16;
        menuItem.context = context;
        menuItem.title = title;
        this.argument = menuItem;
    }
}
