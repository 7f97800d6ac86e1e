package permission

import Te.PermissionRequester
import androidx.compose.runtime.ProvidableCompositionLocal
import navigation.PickerLocals

/** The picker's media-access requester, as its composables read it (PickerLocals.localPickerHost). */
val LocalPermissionRequester: ProvidableCompositionLocal<PermissionRequester>
    get() = PickerLocals.localPickerHost
