/*
 * Holds editor settings read by Gson, with a default DPI and a watermark flag.
 */
package ixvelio.app.remove.norvitra.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NorviTraEditorConfig(
    @SerializedName("free_dpi")
    val freeDpi: Int = 300,
    @SerializedName("watermark")
    val watermark: Boolean? = true
) : Parcelable {
    /**
     * A watermark that is null, including an explicit JSON null, still reads as enabled here.
     */
    val isEnableWatermark: Boolean
        get() = watermark ?: true
}
