/*
 * Holds one feed entry and lets it travel through an Android Parcel. writeToParcel writes the
 * eight strings in declaration order, then a presence int for the optional compare assets.
 * CREATOR.createFromParcel reads them back in exactly that order, so any field change must be made
 * on both sides together.
 */
package ixvelio.app.remove.data

import P9.b_2
import android.os.Parcel
import android.os.Parcelable

data class FeedItemData(
    @b_2("feature_id") val featureId: String,
    @b_2("display_style") val displayStyle: String?,
    @b_2("thumbnail_url") val thumbnailUrl: String?,
    @b_2("blurhash") val blurHash: String?,
    @b_2("title") val title: String?,
    @b_2("subtitle") val subtitle: String?,
    @b_2("used_by_count") val usedByCount: String?,
    @b_2("deeplink") val deeplink: String,
    @b_2("compare_view_assets") val compareViewAssets: CompareViewAsset?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(featureId)
        parcel.writeString(displayStyle)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(blurHash)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(usedByCount)
        parcel.writeString(deeplink)
        // Presence flag precedes the optional compare assets
        if (compareViewAssets == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The nested assets are written inline into the same parcel, right after the flag 1,
            // so the reader must call CompareViewAsset's creator at the same point.
            compareViewAssets.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedItemData> {
        override fun createFromParcel(parcel: Parcel): FeedItemData {
            // featureId (first string) and deeplink (eighth string) are non-null, so a null read
            // in either slot throws a NullPointerException through !!.
            return FeedItemData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) CompareViewAsset.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<FeedItemData?> {
            // Every slot starts as null, matching the nullable element type.
            return arrayOfNulls(size)
        }
    }
}
