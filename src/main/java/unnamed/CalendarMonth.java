package unnamed;

import java.util.Calendar;

/**
 * One month of a date picker, kept as the moment its calendar held.
 */
public final class CalendarMonth {
    public final long timeInMillis;

    public CalendarMonth(Calendar calendar) {
        // Only the millis are kept; the calendar's time zone is dropped.
        this.timeInMillis = calendar.getTimeInMillis();
    }
}
