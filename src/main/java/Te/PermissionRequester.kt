package Te

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Reports media access through permissionState, which stays PermissionUnknown until
 * updatePermissionState runs.
 */
class PermissionRequester(
    val activity: FragmentActivity,
) {
    val permissionState = MutableStateFlow<PermissionStatus>(PermissionUnknown)

    /**
     * Check current permission status and update state flow.
     */
    fun updatePermissionState() {
        val status =
            when {
                // Full grant is checked first. On API 34 and up, holding all three permissions
                // therefore counts as AllGranted, not partial.
                hasAllPermissions() -> AllGranted
                hasPartialMediaAccess() -> PartialAccess
                else -> PermissionDenied
            }
        permissionState.update { status }
    }

    /**
     * Every permission in the version's list must be granted; one missing permission makes this
     * false.
     */
    fun hasAllPermissions(): Boolean = requiredPermissions().all { permission ->
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Check if user granted partial media access (Android 14+)
     * Only available on Android 14+ (API 34)
     */
    fun hasPartialMediaAccess(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return false // Partial access not available on older versions
        }

        // Check if user granted partial access by checking if visual user selected permission is granted
        // and full media permissions are NOT granted
        val hasVisualUserSelected =
            ContextCompat.checkSelfPermission(
                activity,
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
            ) == PackageManager.PERMISSION_GRANTED

        // Partial access needs both full image and full video access to be missing. Holding either
        // one rules it out.
        val hasFullImageAccess =
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_MEDIA_IMAGES,
            ) == PackageManager.PERMISSION_GRANTED

        val hasFullVideoAccess =
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_MEDIA_VIDEO,
            ) == PackageManager.PERMISSION_GRANTED

        // Partial access = has visual user selected BUT not full access
        return hasVisualUserSelected && !hasFullImageAccess && !hasFullVideoAccess
    }

    /**
     * Opens the system details page for this package, where the user can change denied permissions
     * by hand.
     */
    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }

    /**
     * Calculate required permissions based on Android version.
     */
    fun requiredPermissions(): List<String> =
        when {
            // On API 34 and up the request includes READ_MEDIA_VISUAL_USER_SELECTED, so the user
            // can grant access to selected media only.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ->
                listOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
                )

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                listOf(
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                )
            }

            else -> {
                listOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            }
        }

    /**
     * Request storage permissions using Dexter library.
     * @param callback Called with true if permissions are granted, false otherwise
     * @param acceptPartialAccess If true, accept partial media access (Android 14+) as granted
     */
    fun requestPermissions(callback: (Boolean) -> Unit, acceptPartialAccess: Boolean) {
        // When access is already present the callback runs at once and no system dialog appears.
        if (hasAllPermissions() || (acceptPartialAccess && hasPartialMediaAccess())) {
            callback(true)
            return
        }
        Dexter
            .withContext(activity)
            .withPermissions(requiredPermissions())
            .withListener(
                object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        // A null report counts as not granted.
                        if (report?.areAllPermissionsGranted() ?: false) {
                            callback(true)
                        } else if (hasPartialMediaAccess()) {
                            callback(true)
                        } else {
                            callback(false)
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>?,
                        token: PermissionToken?,
                    ) {
                        // The request continues without showing any rationale of the app's own.
                        token?.continuePermissionRequest()
                    }
                },
            ).check()
    }

    /** Runs [callback] with whether media access is (or, after asking, was) granted; see [requestPermissions]. */
    fun request(callback: (Boolean) -> Any?, acceptPartialAccess: Boolean) {
        requestPermissions({ granted -> callback(granted) }, acceptPartialAccess)
    }

    /** The media access as last read, under the name the picker's composables read it by. */
    val status: MutableStateFlow<PermissionStatus> get() = permissionState

    /** A request is over: reads where media access stands now (the same as [updatePermissionState]). */
    fun dismiss() = updatePermissionState()

    /** [openAppSettings] under the name the picker's permission dialog calls it by. */
    fun openSettings() = openAppSettings()

    /** Reads the current media access into [permissionState] (same as [updatePermissionState]). */
    fun checkPermission() {
        updatePermissionState()
    }

    /**
     * Asks for media access (partial access counts when [acceptPartialAccess]); [onGranted] runs
     * once access is there. [permissionState] is updated with the answer either way.
     */
    fun requestPermission(onGranted: () -> Unit, acceptPartialAccess: Boolean) {
        requestPermissions({ granted ->
            updatePermissionState()
            if (granted) onGranted()
        }, acceptPartialAccess)
    }
}
