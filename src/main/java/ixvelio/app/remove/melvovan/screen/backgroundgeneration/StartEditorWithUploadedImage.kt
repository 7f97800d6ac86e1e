/*
 * Uploads a template's background image through the view model and, when a URL comes back, opens
 * LayerEditorActivity with a copy of the template whose background image path is that URL.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class StartEditorWithUploadedImage constructor(
    private val activity: BackgroundGenerationActivity,
    private val template: Template
) {
    suspend fun run() {
        val viewModel = activity.viewModel
        viewModel.setLoading(false)
        // The assertions throw if the template has no background or no image, so callers must pass
        // a template that has an image path.
        val imageData = template.background!!.image!!.path
        val url = viewModel.uploadImage(imageData)
        viewModel.clearUploadState()
        // A null URL ends here without opening the editor; the upload state has already been
        // cleared in both cases.
        if (url == null) {
            return
        }

        val background = template.background!!
        val image =
            template.background!!.image!!
                .copy(path = url.toString())
        val backgroundI = background.copy(image = image)
        val backgroundGenerateTemplate = template.copy(background = backgroundI)
        activity.startActivity(
            LayerEditorActivity.newIntent(
                activity, backgroundGenerateTemplate, isLoadSticker = false, isPro = false
            )
        )
    }
}
