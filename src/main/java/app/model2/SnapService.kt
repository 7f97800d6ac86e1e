package app.model2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SnapService(
    /** key gốc, không đổi */
    val service: String,

    @DrawableRes
    @JvmField val iconRes: Int,

    @StringRes
    @JvmField val shortLabelRes: Int,

    @StringRes
    val fullLabelRes: Int,

    val showInSavedSuccessPopup: Boolean = false,

    val section: ServiceSection = ServiceSection.NONE,

    val isPortrait: Boolean = false,

    val isEditorTools: Boolean = false,

    @JvmField val category: ServiceCategory,

    @JvmField val svgIcon: String? = null,

    @JvmField val lottieIcon: String? = null,

    @JvmField val tag: ServiceTag = ServiceTag.NONE,

    val mediaType: MediaType = MediaType.PHOTO,

    val isAiTool: Boolean = false,
) {
    /** The service key under the name the editor's service routing uses. */
    val label: String get() = service

    /** The service key (the same as [service]), as the picker reads it. */
    val id: String get() = service

    // ====== static / companion-likes ======

    companion object {

        /**
         * A catch-all entry. The resource IDs are fixed numbers; they stay valid only if the
         * generated resource IDs do not change. The short and full labels share one resource.
         */
        val ALL = SnapService(
            service = "service_all",
            iconRes = 2131231527,
            shortLabelRes = 2132017533,
            fullLabelRes = 2132017533,
            category = ServiceCategory.Design,
            isAiTool = false
        )
    }
}
