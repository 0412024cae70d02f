package unnamed;

import java.util.Date;

/**
 * One cell of the month grid: its date, the day number shown, and whether it belongs to the shown
 * month and is today.
 */
public final class CalendarDay {
    public final Date date;
    /**
     * The day of month shown in the cell; date keeps the full moment for comparisons.
     */
    public final int day;
    public final boolean isCurrentMonth;
    public final boolean isToday;

    public CalendarDay(Date date, int day, boolean isCurrentMonth, boolean isToday) {
        this.date = date;
        this.day = day;
        this.isCurrentMonth = isCurrentMonth;
        this.isToday = isToday;
    }
}
