/*
 * Shows the loading overlay while the view model saves its result, then hides it and opens the
 * saved file unless saving gave no uri.
 */
package enhance

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

/**
 * Saves the enhanced result and opens it.
 */
public class OpenEnhancedImageCoroutine(
    private val activity: EnhanceImageActivity,
) {
    suspend fun run() {
        activity.showLoading()
        val vm = activity.viewModel
        val uri = vm.saveResult()
        activity.hideLoading()
        if (uri != null) {
            activity.openResult(uri, "enhance_image")
        }
    }
}
