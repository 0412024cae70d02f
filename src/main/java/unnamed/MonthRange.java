package unnamed;

/**
 * The first and last month a date picker can show.
 */
public abstract class MonthRange {
    /**
     * The first month the picker can show.
     */
    public CalendarMonth start;
}
