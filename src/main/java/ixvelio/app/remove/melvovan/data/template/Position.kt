package ixvelio.app.remove.melvovan.data.template

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Placement of a concept: centre as a fraction (0..1) of the canvas, size as fractions, rotation in degrees. */
@Parcelize
data class Position(
    @SerializedName("center") val center: Center,
    @SerializedName("width") val width: Float? = null,
    @SerializedName("height") val height: Float? = null,
    @SerializedName("rotation") val rotation: Float? = null,
) : Parcelable {
    /** A point as fractions of the canvas width and height. */
    @Parcelize
    data class Center(
        @SerializedName("x") val x: Float,
        @SerializedName("y") val y: Float,
    ) : Parcelable
}
