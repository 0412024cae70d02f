/*
 * Parcelable holder for one optional Long, written with Parcel.writeValue so a null value is kept.
 * toList returns an empty list for null and a one-element list otherwise. Instances are rebuilt
 * from a parcel by the shared CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class LongValueParcel implements Parcelable {
    public static final Parcelable.Creator<LongValueParcel> CREATOR = new ParcelCreator(17);
    public Long value;

    public final ArrayList toList() {
        ArrayList<Long> arrayList = new ArrayList<>();
        Long value = this.value;
        if (value != null) {
            arrayList.add(value);
        }
        return arrayList;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.value);
    }
}
