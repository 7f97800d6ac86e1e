/*
 * Shows BelriToDialog once for each service id. After oc.G_2.m(500L) it reads the current service
 * id. When that id is in BelriToDialog.supportedTypes and its preference flag is false, it shows
 * the dialog and stores true.
 */
package picker

import core.AppContextHolder
import app.preferences.AppPreferences
import rc.B0_2
import ixvelio.app.remove.screen.picker.ui.AssetPickerActivity
import belrito.BelriToDialog

class ShowBelriToCoroutine(
    val activity: AssetPickerActivity
) {

    suspend fun run() {
        oc.G_2.m(500L)
        val service = activity.viewModel.uiState.value.service
        if (service != null) {
            val action = service.id
            if (action != null) {
                val fragmentManagerSupport1 = activity.supportFragmentManager
                // The guide is shown only once per selection type
                if (BelriToDialog.supportedTypes.contains(action)) {
                    // An id of photo_collage gives the key
                    // "already_shown_photo_guide_selection_for_photo_collage". The flag is written
                    // only after show has been called.
                    val result = AppPreferences.getBoolean(
                        AppContextHolder.context,
                        "already_shown_photo_guide_selection_for_$action",
                        false
                    )
                    if (!result) {
                        BelriToDialog().show(fragmentManagerSupport1, null)
                        AppPreferences.putBoolean(
                            AppContextHolder.context,
                            "already_shown_photo_guide_selection_for_$action",
                            true
                        )
                    }
                }
            }
        }
    }
}
