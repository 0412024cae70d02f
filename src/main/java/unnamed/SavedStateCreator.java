/*
 * Rebuilds SavedState objects from a parcel for any kind, because every kind falls to the default
 * branch.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator shared by several saved states; `kind` picks the type. Kind 8 is SavedState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            default:
                // 8
                return new SavedState(parcel, classLoader);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // With no class loader given, it passes null, so SavedState gets the same call without a
        // loader.
        return createFromParcel(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            default:
                // Every kind gets a SavedState array.
                return new SavedState[size];
        }
    }
}
