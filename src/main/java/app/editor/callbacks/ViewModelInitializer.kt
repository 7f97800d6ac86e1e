/*
 * Returns lazy Koin handles to the repository and both view models; none is resolved until its
 * value is first read.
 */
package app.editor.callbacks

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.EditorRepository
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

internal fun LayerEditorActivity.getViewModels(): List<Lazy<Any>> {
    return listOf(
        inject<EditorRepository>(),
        viewModel<LayerEditorViewModel>(),
        viewModel<ToolViewModel>()
    )
}
