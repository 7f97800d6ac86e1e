/*
 * Keeps the pro preset view's visibility in step with the view model flow, handling only the
 * newest value.
 */
package app.editor.callbacks

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

internal suspend fun LayerEditorActivity.collectProPresetVisibility() {
    viewModel.proPresetVisibility.collectLatest(this::updateProPresetViewVisibility)
}
