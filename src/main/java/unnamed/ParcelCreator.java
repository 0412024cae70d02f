package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator shared by several parcelables; `kind` picks the type. Kind 17 is
 * LongValueParcel.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every kind falls to default, so any kind builds a LongValueParcel.
        switch (this.kind) {
            default: {
                // 17: reads the value as LongValueParcel.writeToParcel wrote it.
                LongValueParcel result = new LongValueParcel();
                // A null that was written reads back as null, so value may be null.
                result.value = (Long) parcel.readValue(Long.class.getClassLoader());
                return result;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            default:
                // Matches createFromParcel: any kind gets a LongValueParcel array.
                return new LongValueParcel[size];
        }
    }
}
