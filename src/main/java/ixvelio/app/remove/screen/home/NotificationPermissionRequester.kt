package ixvelio.app.remove.screen.home

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks for one runtime permission (the home asks for notifications); registered when the activity
 * is built, as result launchers must be. The answer is not acted on: a refusal only means no
 * notifications are shown.
 */
class NotificationPermissionRequester(activity: ComponentActivity) {
    val launcher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { }
}
