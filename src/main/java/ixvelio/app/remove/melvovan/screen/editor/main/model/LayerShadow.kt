/*
 * Describes a shadow by intensity, blur, color and a polar offset made of a distance and a
 * direction in degrees. It turns that offset into x and y components and turns intensity into a
 * 0–255 value. It is Parcelable, written and read in the same field order, and the companion holds
 * a few fixed presets.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import kotlin.math.cos
import kotlin.math.sin

data class LayerShadow(
    val id: String,
    val intensity: Int,
    val blur: Int,
    val color: Int,
    val distance: Float,
    val direction: Float
) : Parcelable {



    /**
     * Gives the horizontal component distance·cos(direction). Multiplying by PI/180 converts
     * degrees to radians. For example, distance 25 at 45° gives about 17.68.
     */
    fun getDistanceX(): Float {
        return distance * cos(direction * Math.PI / 180).toFloat()
    }

    /**
     * Gives the vertical component. At 90° this equals +distance, so the Below preset moves down
     * in screen coordinates, where y grows downward.
     */
    fun getDistanceY(): Float {
        return distance * sin(direction * Math.PI / 180).toFloat()
    }

    /**
     * Maps intensity as a percentage onto 0–255, truncating the result. For example, 45 gives
     * 114.75 and then 114.
     */
    val intensity255: Int
        get() = (intensity * 255f / 100).toInt()

    /**
     * This order must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(intensity)
        dest.writeInt(blur)
        dest.writeInt(color)
        dest.writeFloat(distance)
        dest.writeFloat(direction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LayerShadow> = object : Parcelable.Creator<LayerShadow> {

            override fun createFromParcel(parcel: Parcel): LayerShadow {
                return LayerShadow(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<LayerShadow?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Distance 0.01 at 0.01° gives an offset of about 0.01 px on x and almost zero on y, not
         * exactly zero.
         */
        val None = LayerShadow("None", 45, 20, Color.BLACK, 0.01f, 0.01f)

        /**
         * The presets share distance 25 and differ in direction: 0° is right, 45° below-right, 90°
         * below and 135° below-left.
         */
        val Below = LayerShadow("Below", 45, 20, Color.BLACK, 25f, 90f)
        val Right = LayerShadow("Right", 45, 20, Color.BLACK, 25f, 0f)
        val BelowRight = LayerShadow("BelowRight", 45, 20, Color.BLACK, 25f, 45f)
        val BelowLeft = LayerShadow("BelowLeft", 45, 20, Color.BLACK, 25f, 135f)
    }
}
