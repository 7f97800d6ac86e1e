/*
 * Holds a before and an after image URL for a comparison view and makes them Parcelable by writing
 * both strings, with reading left to a shared creator.
 */
package ixvelio.app.remove.data

import app.editor.listeners2.ParcelCreator

import P9.b_2

import android.os.Parcel
import android.os.Parcelable

data class CompareViewAsset(
    @field:b_2("image_url_before")
    val beforeUrl: String?,
    @field:b_2("image_url_after")
    val afterUrl: String?,
) : Parcelable {

    /**
     * The creator must read the strings in this same order, beforeUrl then afterUrl; writeString
     * also accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(beforeUrl)
        dest.writeString(afterUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CompareViewAsset> =
            ParcelCreator(6) as Parcelable.Creator<CompareViewAsset>
    }
}
