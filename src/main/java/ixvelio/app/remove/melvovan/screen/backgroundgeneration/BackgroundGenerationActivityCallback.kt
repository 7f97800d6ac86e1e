/*
 * Holds the click and observer handlers for the background generation screen, each a function
 * object that keeps a reference to BackgroundGenerationActivity and works through its viewModel,
 * controller and fragment manager. Button clicks go back or open the resize sheet. Template taps
 * either send users without billing support to the premium plan screen or open a preview dialog.
 * Category updates feed the controller and restart background generation.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import analytics.AnalyticsHolder
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialogs.TemplatePreviewDialogFragment
import extensions.isImagePath
import kotlinx.coroutines.launch
import app.preferences.AppPreferences
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.CustomViewCallback
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template

class BackgroundGenerationActivityCallback constructor(
    private val associatedBackgroundGenerationActivity: BackgroundGenerationActivity
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val activity = associatedBackgroundGenerationActivity
        // Dispatches on the clicked view's id, so one handler type serves both the back and the
        // resize button; any other id is ignored.
        when (view.id) {
            R.id.back_button -> activity.onBackPressed()
            R.id.resize_button -> {
                val bundle = Bundle()

                AnalyticsHolder
                    .firebaseAnalytics
                    .logEvent("SNAP_BG_RESIZE_CLICK_RESIZE", bundle)
                // The currently selected aspect ratio becomes the sheet's starting ratio, and
                // ResizeResultListener receives the ratio picked there.
                val removedImageData = activity.viewModel.selectedAspectRatio

                ResizeBackgroundGenerationBottomSheetFragment.show(
                    activity.supportFragmentManager,
                    removedImageData,
                    activity,
                    ResizeResultListener(activity)
                )
            }

            else -> {}
        }
    }
}

class BackgroundTemplateClick constructor(
    private val associatedBackgroundGenerationActivity: BackgroundGenerationActivity
) : Function1<Template, Unit> {
    override fun invoke(template: Template) {
        val activity = associatedBackgroundGenerationActivity
        // A pro template tapped while billing is not supported opens the premium plan screen
        // instead of a preview; a null requiredPro counts as free.
        if (template.requiredPro == true && AppPreferences.isBillingSupported().not()) {
            activity.launchPicker()
            return
        }
        val path = template.background?.image?.path
        // Templates with no background image path, or a path that isImagePath rejects, are ignored
        // without any feedback.
        if (path == null || !isImagePath(path)) return


        val dialogFragment = TemplatePreviewDialogFragment()
        // Stores the template through the dialog's argument delegate directly, using the first
        // entry of templateProperties as the property reference.
        dialogFragment.templateArg.setValue(dialogFragment, TemplatePreviewDialogFragment.templateProperties[0], template)
        // The listener is registered under this key before the dialog is shown, so a result the
        // dialog posts with that key reaches CustomViewCallback with this template; registering
        // again replaces the earlier listener for the key.
        activity.supportFragmentManager.setFragmentResultListener(
            "BackgroundGenerationConfirmDialogFragment",
            activity,
            CustomViewCallback(associatedBackgroundGenerationActivity, template)
        )
        activity.supportFragmentManager.let {
            dialogFragment.show(it, null)
        }
    }
}

class BackgroundGenerationActivityCallback_Button constructor(
    private val associatedBackgroundGenerationActivity: BackgroundGenerationActivity
) : Function1<List<MelvoVanHomeTemplateCategory>, Unit> {
    private val activity = associatedBackgroundGenerationActivity
    override fun invoke(event: List<MelvoVanHomeTemplateCategory>) {
        // The controller receives the whole list, but it only draws the first category, and only
        // that category's items are generated.
        activity.controller.items = event
        val templateCategory = event.firstOrNull()
        if (templateCategory != null) {
            val items = templateCategory.items
            if (items != null) {
                // Cancelling the previous job first keeps a single generation running when
                // categories update again; the generate-more tile is switched on only after
                // generateBackgrounds returns.
                activity.generationJob?.cancel()
                activity.generationJob = activity.lifecycleScope.launch {
                    activity.viewModel.generateBackgrounds(items)
                    activity.controller.showGenMore = true
                }
            }
        }
    }

}

class BackgroundGenerationActivityCallback_MelvoVanHomeTemplateCategory constructor(
    private val associatedBackgroundGenerationActivity: BackgroundGenerationActivity
) : Function1<Boolean, Unit> {
    private val activity = associatedBackgroundGenerationActivity
    override fun invoke(value: Boolean) {
        // Passes the billing-supported flag from the data store to the controller's isPro, which
        // the generate-more tile receives.
        activity.controller.isPro = value
    }

}
