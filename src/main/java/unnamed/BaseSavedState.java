package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/**
 * Saved view state that keeps the superclass state.
 */
public abstract class BaseSavedState extends AbsSavedState {
    public BaseSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
    }

    public BaseSavedState(Parcelable superState) {
        super(superState);
    }
}
