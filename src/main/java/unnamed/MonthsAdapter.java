package unnamed;

/**
 * The month pager's adapter as CalendarNavClickListener reads it: the range of months it pages.
 */
public abstract class MonthsAdapter {
    /**
     * The range of months paged, as read by CalendarNavClickListener.
     */
    public MonthRange constraints;
}
