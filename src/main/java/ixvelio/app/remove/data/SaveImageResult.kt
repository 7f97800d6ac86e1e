/*
 * Moves a nullable saved Uri and a required non-watermark Uri through a Parcel with a hand-written
 * Parcelable implementation.
 */
package ixvelio.app.remove.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class SaveImageResult(
    val savedUri: Uri?,
    val nonWatermarkUri: Uri
) : Parcelable {
    override fun describeContents() = 0

    /**
     * createFromParcel reads savedUri first and then nonWatermarkUri, so these writes must keep
     * this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(savedUri, flags)
        dest.writeParcelable(nonWatermarkUri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveImageResult> = object : Parcelable.Creator<SaveImageResult> {
            // If the parcel holds a null second Uri, requireNotNull throws
            // IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): SaveImageResult =
                SaveImageResult(
                    savedUri = parcel.readParcelable(SaveImageResult::class.java.classLoader),
                    nonWatermarkUri = requireNotNull(parcel.readParcelable<Uri>(SaveImageResult::class.java.classLoader))
                )

            override fun newArray(size: Int): Array<SaveImageResult?> = arrayOfNulls(size)
        }
    }
}
