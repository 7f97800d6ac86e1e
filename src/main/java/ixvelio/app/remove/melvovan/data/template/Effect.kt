/*
 * A named effect entry from template JSON; Concept finds effects by name and reads color from
 * their attributes.
 */
package ixvelio.app.remove.melvovan.data.template

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Effect(
    @SerializedName("name") val name: String?,
    @SerializedName("attributes") val attributes: Attributes? = null,
) : Parcelable
