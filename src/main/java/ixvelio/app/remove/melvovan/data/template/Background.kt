package ixvelio.app.remove.melvovan.data.template

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Template background: a solid colour ("#rrggbb") and/or an image. */
@Parcelize
data class Background(
    @SerializedName("color") val color: String? = null,
    @SerializedName("image") val image: Image? = null,
) : Parcelable
