package unnamed;

/**
 * What the calendar's adapters report to the fragment: a tapped day, event or task.
 */
public interface CalendarCallback {
    /**
     * item is a CalendarDay, Event or Task; each receiver casts it to the type it was registered
     * for.
     */
    void onCalendarItem(Object item);
}
