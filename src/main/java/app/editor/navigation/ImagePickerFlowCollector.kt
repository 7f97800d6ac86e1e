/*
 * Collects the picker view model's uiState inside the given coroutine, passing each value to an
 * ErrorKind bound to the same activity; collectLatest cancels older handling when newer values
 * arrive.
 */
package app.editor.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.templates.imagepicker.TemplateImagePickerActivity

class ImagePickerFlowCollector(
    val activity: TemplateImagePickerActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val a = activity.viewModel
        a.uiState.collectLatest(ErrorKind(activity))
    }
}
