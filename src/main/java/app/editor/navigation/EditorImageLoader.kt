package app.editor.navigation

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body run once photo access is granted on the template image picker: loads the
 * gallery's albums and the images of the selected one into the picker's view model.
 */
class EditorImageLoader(
    val viewModel: templatepicker.EditorViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.loadImages()
    }
}
