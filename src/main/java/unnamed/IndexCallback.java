/*
 * Callback receiving an int index when one is selected or removed.
 */
package unnamed;

public interface IndexCallback {
    void onIndexRemoved(int i);

    void onIndexSelected(int i);
}
