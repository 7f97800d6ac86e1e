package app.permission

import app.access.MediaAccessHelper
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * Dexter listener of a media permission request: [onResult] gets whether access was granted, in
 * full or (when [helper] lets the flow go on) in part; [kind] names the call site.
 */
class PermissionListener(
    private val helper: MediaAccessHelper,
    private val onResult: (Any?) -> Unit,
    @JvmField val kind: Int,
) : MultiplePermissionsListener {

    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
        onResult(report?.areAllPermissionsGranted() == true || helper.canProceed())
    }

    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>?, token: PermissionToken?) {
        token?.continuePermissionRequest()
    }
}
