/*
 * Returns whatever viewModel.dataSource.load() produces, untyped, as the result of the coroutine.
 */
package app.editor

class TemplateDataFetcher(private val viewModel: EditorViewModel) {
    suspend fun run(): Any? {
        return viewModel.dataSource.load()
    }
}
