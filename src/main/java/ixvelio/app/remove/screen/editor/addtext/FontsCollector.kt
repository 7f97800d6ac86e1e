/*
 * Copies each font list emitted by viewModel.fontItems into the fonts property of
 * fontController.value. That receiver is read once, when collection starts.
 */
package ixvelio.app.remove.screen.editor.addtext

import kotlinx.coroutines.flow.collectLatest

internal class FontsCollector(
    private val activity: EditorTextInputActivity
) {

    suspend fun collectFonts() {
        activity.viewModel.fontItems.collectLatest(
            (activity.fontController.value::fonts)::set)
    }
}
