package measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds a BundleParcel from the parcel. Only field number 1 is read as the Bundle.
 */
public final class ResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int w = S1.b_2.w(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < w) {
            int p = S1.b_2.p(parcel);
            // Every field other than 1 goes to v. If field 1 is absent, the bundle stays null.
            if (S1.b_2.k(p) != 1) {
                S1.b_2.v(parcel, p);
            } else {
                bundle = S1.b_2.a(parcel, p);
            }
        }
        S1.b_2.j(parcel, w);
        return new BundleParcel(bundle);
    }


    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new BundleParcel[i];
    }
}
