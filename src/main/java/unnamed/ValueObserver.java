package unnamed;

/**
 * UiObserver's LiveData side: it observes event, note, diary and search LiveData.
 */
public interface ValueObserver extends androidx.lifecycle.Observer {
}
