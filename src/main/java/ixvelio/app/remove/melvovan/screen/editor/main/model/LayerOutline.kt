/*
 * Describes an outline by id, size, blur and integer color, and implements Parcelable so it can be
 * passed in Parcels. The companion holds the Parcel creator and two preset outlines.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

data class LayerOutline(
    val id: String,
    val size: Int,
    val blur: Int,
    val color: Int
) : Parcelable {
    val outlineSize: Int
        get() = size


    /**
     * The write order must match the read order in createFromParcel, because a Parcel is read back
     * in sequence with no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(size)
        dest.writeInt(blur)
        dest.writeInt(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LayerOutline> = object : Parcelable.Creator<LayerOutline> {
            override fun createFromParcel(parcel: Parcel): LayerOutline {
                // The id is read with a non-null assertion, so a parcel holding a null string here
                // throws.
                return LayerOutline(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<LayerOutline?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * This preset has zero size and zero blur. Default differs only in id and its size of 25.
         */
        val None = LayerOutline("None", 0, 0, Color.WHITE)
        val Default = LayerOutline("Default_Image", 25, 0, Color.WHITE)
    }
}
