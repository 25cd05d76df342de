/*
 * Parcels as a count followed by each pair's two longs; CREATOR reads them back in that same
 * order.
 */
package app.installation

import android.os.Parcel
import android.os.Parcelable

/**
 * Installation and user id pairs, for instance those the login page should leave out.
 */
class InstallationUserPair(val pairs: List<Pair<Long, Long>>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pairs.size)
        for (pair in pairs) {
            dest.writeLong(pair.first)
            dest.writeLong(pair.second)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallationUserPair> = object : Parcelable.Creator<InstallationUserPair> {
            override fun createFromParcel(source: Parcel): InstallationUserPair =
                InstallationUserPair(List(source.readInt()) { Pair(source.readLong(), source.readLong()) })

            override fun newArray(size: Int): Array<InstallationUserPair?> = arrayOfNulls(size)
        }
    }
}
