package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName

/** One entry of the remote SERVICES_CONFIG_V2 list: a tool shown on the home screen and where it goes. */
data class ServiceConfig(
    @SerializedName("id") val id: String,
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("tag") val tag: String? = null,
    @SerializedName("section") val section: String? = null,
    @SerializedName("show_in_saved_success_popup") val showInSavedSuccessPopup: Boolean? = null,
    @SerializedName("lottie_icon") val lottieIcon: String? = null,
    @SerializedName("svg_icon") val svgIcon: String? = null,
    @SerializedName("is_portrait") val isPortrait: Boolean? = null,
    @SerializedName("media_type") val mediaType: String? = null,
    @SerializedName("is_ai_tool") val isAiTool: Boolean? = null,
    @SerializedName("is_editor_tools") val isEditorTools: Boolean? = null,
    @SerializedName("category") val category: String? = null,
) {
    /** A missing "enabled" flag counts as enabled. */
    val isEnabled: Boolean get() = enabled != false
}
