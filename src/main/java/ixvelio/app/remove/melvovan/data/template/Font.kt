/*
 * Parcelable font reference that Gson fills from the variant and family_name keys; either value
 * may be null.
 */
package ixvelio.app.remove.melvovan.data.template

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Font(
    @SerializedName("variant") val variant: String?,
    @SerializedName("family_name") val familyName: String?
) : Parcelable
