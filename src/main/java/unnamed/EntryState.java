package unnamed;

/**
 * The state kept for one Entry.
 */
public abstract class EntryState {
}
