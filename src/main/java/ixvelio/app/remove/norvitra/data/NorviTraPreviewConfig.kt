/*
 * Holds one Gson-parsed preview flag that defaults to false but can still be null.
 */
package ixvelio.app.remove.norvitra.data

import com.google.gson.annotations.SerializedName

data class NorviTraPreviewConfig(
    @SerializedName("show_guide")
    val showGuideline: Boolean? = false
)
