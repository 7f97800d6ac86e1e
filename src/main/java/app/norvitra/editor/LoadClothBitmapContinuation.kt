/*
 * Replaces the view model's bitmap state with a bitmap loaded from the initial item's path parsed
 * as a Uri; a null path passes a null Uri to the loader.
 */
package app.norvitra.editor

import android.net.Uri
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.norvitra.data.LorvaRa

internal class LoadClothBitmapContinuation(
    private val viewModel: NorviTraEditorViewModel,
    private val initialLorvaRa: LorvaRa,
) {
    suspend fun run() {
        viewModel.bitmapState.update {
            val uri = initialLorvaRa.path?.let { Uri.parse(it) }
            viewModel.imageUtils.loadBitmapFromUri(uri)
        }
    }
}
