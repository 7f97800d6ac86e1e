/*
 * Loads the bitmap for maskId through ObjectMaskLoader on the IO dispatcher, then hands it to the
 * preview.
 */
package app.removeobj.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RemoveObjectViewModel.loadBitmapSuspend(maskId: String) {
	val bitmap = withContext(Dispatchers.IO){ObjectMaskLoader(viewModel = this@loadBitmapSuspend, maskId = maskId)}
	this.updatePreviewBitmap(bitmap)
}
