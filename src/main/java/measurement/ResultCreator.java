/*
 * Rebuilds a BundleParcel from a safe-parcel stream. It validates the object header to find the
 * end offset, then reads field headers up to that offset. Field 1 is kept as a Bundle and every
 * other field is skipped, and finally the reader checks that it stopped exactly at the offset.
 */
package measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute parcel position where this object's data stops, and the loop reads
        // no further.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Every field other than 1 is skipped. If field 1 is absent, the bundle stays null.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        // Confirms that the read position matches end after the last field.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BundleParcel(bundle);
    }


    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Returns an array whose elements all start as null.
        return new BundleParcel[size];
    }
}
