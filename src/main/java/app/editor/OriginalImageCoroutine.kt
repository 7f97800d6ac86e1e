/*
 * Gives the editor view the view model's original bitmap, then hides that original image after two
 * seconds.
 */
package app.editor

import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.editor.MainEditorActivity

suspend fun MainEditorActivity.OriginalImageCoroutine() {
    binding.editor.setOriginalImage(bitmap = viewModel.originalImage)
    delay(timeMillis = 2000)
    binding.editor.setOriginalImageVisible(visible = false)
}
