/*
 * Pushes locally stored tools into the view model, skipping empty storage.
 */
package app.editor

internal class LoadItemListTask(private val viewModel: EditorViewModel) {
    internal suspend fun run() {
        val items = viewModel.toolRepository.localSource.getAll()
        if (!items.isEmpty()) {
            viewModel.updateTools(items)
        }
    }
}
