/*
 * Holds a thumbnail URL and a path, filled by Gson from JSON keys.
 */
package ixvelio.app.remove.norvitra.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LorvaRa(
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerializedName("path")
    val path: String?
) : Parcelable {
    companion object {
        /**
         * JvmField makes this all-null instance a plain static field for Java callers.
         */
        @JvmField
        val EMPTY = LorvaRa(null, null)
    }
}
