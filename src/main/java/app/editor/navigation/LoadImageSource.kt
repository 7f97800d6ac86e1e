/*
 * Creates image data for one asset on the IO dispatcher through CreateNoBgImageContinuation, keyed
 * by the asset id alone, and returns it as is, null included.
 */
package app.editor.navigation

import app.media.gallery.SnapAsset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

class LoadImageSource(
    private val viewModel: EditorViewModel,
    private val item: SnapAsset,
) {
    suspend operator fun invoke(): RemovedImageData? {
        val assetData = withContext(Dispatchers.IO) {
            CreateNoBgImageContinuation(
                viewModel,
                item,
                item.assetId.toString()
            )()
        }
        return assetData
    }
}
