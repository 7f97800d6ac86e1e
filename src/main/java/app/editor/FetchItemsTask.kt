/*
 * Fetches the tool list once from the repository's remote source.
 */
package app.editor

internal class FetchItemsTask(private val viewModel: EditorViewModel) {
    internal suspend fun run() = viewModel.toolRepository.remoteSource.fetchTools()
}
