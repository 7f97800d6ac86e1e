package navigation

import Te.PermissionRequester
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** What the asset picker screen provides to its content. */
object PickerLocals {
    /** The picker activity's media-access requester (permission.LocalPermissionRequester). */
    @JvmField
    val localPickerHost: ProvidableCompositionLocal<PermissionRequester> =
        staticCompositionLocalOf { error("PermissionRequester is not provided") }
}
