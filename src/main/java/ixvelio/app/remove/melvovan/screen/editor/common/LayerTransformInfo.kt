package ixvelio.app.remove.melvovan.screen.editor.common

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a layer sits on the template: its centre as a share of the canvas (0.5 is the middle), its
 * size in template units against the template's aspect size, rotation in degrees and scale (a
 * negative scale mirrors). A negative image size means no size was saved yet.
 */
data class LayerTransformInfo(
    val centerX: Float = 0.5f,
    val centerY: Float = 0.5f,
    val imageWidth: Int = -1,
    val imageHeight: Int = -1,
    val aspectWidth: Int = 1,
    val aspectHeight: Int = 1,
    val rotation: Float = 0f,
    val scaleX: Float = 1f,
    val scaleY: Float = 1f,
    val isMasking: Boolean = false,
    val conceptWidth: Int = 0,
    val conceptHeight: Int = 0,
) : Parcelable {

    override fun describeContents(): Int = 0

    /** Write order must match [CREATOR].createFromParcel. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(centerX)
        dest.writeFloat(centerY)
        dest.writeInt(imageWidth)
        dest.writeInt(imageHeight)
        dest.writeInt(aspectWidth)
        dest.writeInt(aspectHeight)
        dest.writeFloat(rotation)
        dest.writeFloat(scaleX)
        dest.writeFloat(scaleY)
        dest.writeInt(if (isMasking) 1 else 0)
        dest.writeInt(conceptWidth)
        dest.writeInt(conceptHeight)
    }

    companion object CREATOR : Parcelable.Creator<LayerTransformInfo> {
        override fun createFromParcel(source: Parcel): LayerTransformInfo = LayerTransformInfo(
            centerX = source.readFloat(),
            centerY = source.readFloat(),
            imageWidth = source.readInt(),
            imageHeight = source.readInt(),
            aspectWidth = source.readInt(),
            aspectHeight = source.readInt(),
            rotation = source.readFloat(),
            scaleX = source.readFloat(),
            scaleY = source.readFloat(),
            isMasking = source.readInt() == 1,
            conceptWidth = source.readInt(),
            conceptHeight = source.readInt(),
        )

        override fun newArray(size: Int): Array<LayerTransformInfo?> = arrayOfNulls(size)
    }
}
