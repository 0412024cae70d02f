package unnamed;

/**
 * The diary's summary. Its one caller (DiaryViewModel.getEntriesStats) builds it from a number
 * and stores nothing else in it.
 */
public final class DiaryStats {
    public DiaryStats(int kind) {
    }
}
