package permission

import Te.AllGranted
import Te.PartialAccess
import Te.PermissionDenied
import Te.PermissionStatus
import Te.PermissionUnknown

/** The media access states of [Te.PermissionRequester] under the names the template picker uses. */
object PermissionState {
    val Granted: PermissionStatus = AllGranted
    val PartiallyGranted: PermissionStatus = PartialAccess
    val Denied: PermissionStatus = PermissionDenied
    val Unknown: PermissionStatus = PermissionUnknown
}
