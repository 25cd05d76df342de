/*
 * Carries one Bundle through a Parcel in the Play services safe-parcel format, with the bundle
 * written as field 1.
 */
package measurement;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A Bundle sent as a safe parcel: field 1 holds the bundle, as ResultCreator reads it back.
 */
public final class BundleParcel extends AbstractSafeParcelable {
    /**
     * The Parcelable creator, which the platform looks up by this field name.
     */
    public static final ResultCreator CREATOR = new ResultCreator();

    public final Bundle bundle;

    public BundleParcel(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header start and finish bracket the object's fields with a length.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 1, bundle, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
