/*
 * Shows a Compose image picker screen and makes sure photo permission is settled before images
 * load. On every start it refreshes the permission state and then either calls loadImages directly
 * or asks for permission with loadImages as the follow-up. A collector tied to the activity
 * lifecycle handles picker flow events. The result launcher only refreshes the permission state.
 */
package ixvelio.app.remove.screen.templates.imagepicker

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.Z_2
import app.remove.premium.BaseActivity
import lifecycle.launchOnLifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import Te.PermissionRequester
import permission.PermissionState
import app.preferences.AppPreferences
import ixvelio.app.remove.ui.theme.IxvelioTheme
import templatepicker.EditorViewModel
import templatepicker.TemplateRepository

class TemplateImagePickerActivity : BaseActivity() {

    override val viewModel: EditorViewModel by viewModel()

    private val picker by lazy { PermissionRequester(this) }

    private val templateRepository: TemplateRepository by inject()

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity reaches STARTED; any returned result, whatever its code, only triggers a permission
     * re-check.
     */
    private val pickImageLauncher = registerForActivityResult(Z_2(2)) {
        picker.checkPermission()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        setContent {
            IxvelioTheme {
                app.editor.navigation.TemplateImagePickerContent(this, viewModel)
            }
        }

        launchOnLifecycle {
            app.editor.navigation.ImagePickerFlowCollector(this@TemplateImagePickerActivity).invoke(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reset on every start, not only on first creation.
        AppPreferences.isAppOpenEnabled = false

        // Refreshes permissionState so the check below reads the current value, not the one from
        // an earlier start.
        picker.checkPermission()

        // Granted and PartiallyGranted both allow loading straight away; any other state requests
        // permission and passes loadImages as the callback.
        if (picker.permissionState.value != PermissionState.Granted &&
            picker.permissionState.value != PermissionState.PartiallyGranted
        ) {
            picker.requestPermission({ viewModel.loadImages() }, true)
        } else {
            viewModel.loadImages()
        }
    }
}
