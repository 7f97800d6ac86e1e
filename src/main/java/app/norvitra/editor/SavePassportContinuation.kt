/*
 * Runs the editor's save action: it shows a loading view, builds the current edit result and logs
 * a save event. It records the edit in the view model and exports on the IO dispatcher, giving the
 * full export when billing is supported and otherwise one image resized to the template's free
 * export size. After the dialog closes, the first exported item, if any, is shown with actions
 * that open the subscription screen.
 */
package app.norvitra.editor

import androidx.core.os.bundleOf
import app.billing.RemoteConfig
import app.preferences.AppPreferences
import app.remove.premium.showEmptyLoading
import app.remove.premium.showSaveImageResult
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity

internal class SavePassportContinuation(private val activity: NorviTraEditorActivity) {
    suspend fun run() {
        activity.showEmptyLoading()
        val editResult = activity.buildEditResult()
        Firebase.analytics.logEvent(
            "PASSPORT_MAKER_EDITOR_CLICK_SAVE",
            bundleOf(
                ("background" to editResult.background?.path.toString()),
                ("cloth" to editResult.lorvaRa),
            ),
        )
        val viewModel = activity.viewModel
        val template = activity.template
        val imageUri = activity.intent?.data
        val result =
            viewModel.run {
                // The edit is recorded before the export runs, so it stays in the saved states
                // even when the export yields nothing.
                savedStates.add(editResult)
                withContext(Dispatchers.IO) {
                    if (AppPreferences.isBillingSupported()) {
                        exportImages(template, imageUri, editResult, isSaveClick = false)
                    } else {
                        val freeExportWidth = template.freeExportWidth
                        val freeExportHeight = template.freeExportHeight
                        // The watermark flag is read but not passed on to the export.
                        RemoteConfig.config.value.isEnableWatermark
                        listOf(
                            exportImagesResized(
                                template,
                                imageUri,
                                editResult,
                                freeExportWidth,
                                freeExportHeight,
                                false,
                            ),
                        )
                    }
                }
            }
        activity.dismissLoadingDialog()
        // An empty export result shows nothing once the dialog is dismissed.
        result.firstOrNull()?.let {
            activity.showSaveImageResult(
                it,
                onPremiumSuccess = { activity.startSubscriptionScreen() },
                onContinue = { activity.startSubscriptionScreen(isRatingCustomPosition = true) },
            )
        }
    }
}
