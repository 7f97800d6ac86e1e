/*
 * Finishes a save by clearing the loading flag and exporting images for the template, source uri
 * and edit state. It publishes the export result only when it is non-empty, then resets the view
 * model state.
 */
package app.norvitra.editor

import android.net.Uri
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.norvitra.data.PassportTemplate

internal class SaveExportContinuation(
    private val viewModel: NorviTraEditorViewModel,
    private val template: PassportTemplate,
    private val uri: Uri?,
    private val state: NorviTraEditorState,
) {
    suspend fun run() {
        viewModel.setLoading(false)
        val result = viewModel.exportImages(template = template, imageUri = uri, editResult = state, isSaveClick = true)
        if (result.isNotEmpty()) {
            viewModel.exportResults.update { result }
        }
        viewModel.resetState()
    }
}
