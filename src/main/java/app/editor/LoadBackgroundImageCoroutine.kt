/*
 * Loads the editor's current image on the IO dispatcher and hands it to the assistant repository,
 * publishing each list of background images it emits into toolGroupState. The loading message is
 * set before the work starts and is cleared either when loading fails or by each emitted result.
 */
package app.editor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ixvelio.app.remove.screen.editor.assistant.view.LoadingState

internal suspend fun loadBackgroundImageCoroutine(editor: EditorViewModel) {
    val uri = editor.editorState.value.uri

    editor.toolGroupState.update { it.copy(originalUri = uri, loadingMessage = LoadingState, hasResult = false) }
    // If the bitmap cannot be loaded, loadingMessage is cleared and the function returns.
    val bitmap = withContext(Dispatchers.IO) {
        editor.loadEditableBitmap(uri)
    } ?: run {
        editor.toolGroupState.update { it.copy(loadingMessage = null) }
        return
    }

    editor.assistantRepository.process(bitmap)
        .flowOn(Dispatchers.IO)
        .collectLatest {
            editor.toolGroupState.update { state ->
                state.copy(loadingMessage = null, backgroundGraphicImages = it)
            }
        }
}
