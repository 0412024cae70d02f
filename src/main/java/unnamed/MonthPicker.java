package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A date picker's month view: the list of months and the call that scrolls to one.
 */
public abstract class MonthPicker {
    public RecyclerView monthList;

    /**
     * Scrolls monthList so that the given month is shown.
     */
    public abstract void showMonth(CalendarMonth month);
}
