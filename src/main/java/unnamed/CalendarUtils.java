package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Date picker helpers: the picker works in UTC.
 */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    public static Calendar toCalendar(long timeInMillis) {
        // UTC, so a picker's midnight millis stay on the same calendar day whatever the device's
        // time zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(timeInMillis);
        return calendar;
    }
}
