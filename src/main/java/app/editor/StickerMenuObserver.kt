/*
 * Pushes every stickersState value to updateStickerMenuUi, and a newer value drops an unfinished
 * earlier call.
 */
package app.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

class StickerMenuObserver(private val activity: MainEditorActivity) {
    suspend fun run() {
        activity.viewModel().stickersState.collectLatest(activity::updateStickerMenuUi)
    }
}
