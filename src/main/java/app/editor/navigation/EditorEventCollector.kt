package app.editor.navigation

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body run in the editor flow's view model after the photo permission answer: reads the
 * gallery's albums so the picker can list them (see [EditorViewModel.loadAlbums]).
 */
class EditorEventCollector(
    val viewModel: EditorViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.loadAlbums()
    }
}
