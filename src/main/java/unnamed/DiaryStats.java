package unnamed;

/**
 * The diary's summary, filled by its one caller (DiaryViewModel.getEntriesStats): the number of
 * entries, the current streak, the average mood (null with no rated entry) and the most frequent
 * mood (0 with none).
 */
public final class DiaryStats {
    public int totalEntries;
    public int currentStreak;
    /**
     * Boxed so "no rated entry" can be told apart from an average of 0.
     */
    public Double averageMood;
    public int mostFrequentMood;
}
