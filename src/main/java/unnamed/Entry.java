package unnamed;

/**
 * An entry whose state is kept in an EntryState.
 */
public abstract class Entry {
}
