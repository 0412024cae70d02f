package unnamed;

/**
 * One hour row of the week view: its label ("9 AM") and its hour of day.
 */
public final class TimeSlotConfig {
    public final String label;
    /**
     * E.g. the "9 AM" row holds 9. Label and hour are not checked against each other.
     */
    public final int hour;

    public TimeSlotConfig(String label, int hour) {
        this.label = label;
        this.hour = hour;
    }
}
