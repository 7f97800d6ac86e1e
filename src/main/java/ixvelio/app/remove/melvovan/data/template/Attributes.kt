package ixvelio.app.remove.melvovan.data.template

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Parameters of an [Effect]; a "color" effect carries its colour here. */
@Parcelize
data class Attributes(
    @SerializedName("color") val color: String? = null,
) : Parcelable
