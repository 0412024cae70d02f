/*
 * Saved view state that carries one nested Parcelable after the superclass state. The parcel
 * constructor reads the nested value at the same point where writeToParcel writes it, so the two
 * must stay in step.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(8);
    public Parcelable savedState;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // With no loader given, the RecyclerView LayoutManager class's loader is used to unparcel
        // the nested state.
        classLoader = classLoader == null ? androidx.recyclerview.widget.RecyclerView.LayoutManager.class.getClassLoader() : classLoader;
        this.savedState = parcel.readParcelable(classLoader);
    }

    /**
     * Here the nested state starts as null until a caller assigns it.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(this.savedState, 0);
    }
}
