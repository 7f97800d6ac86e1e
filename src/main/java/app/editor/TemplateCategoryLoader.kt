/*
 * Fetches the first page of template categories and publishes a loading, error or loaded state to
 * templateListUiState. The request runs on the IO dispatcher. Categories whose section is in the
 * excluded set are dropped before the list is published.
 */
package app.editor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import net.ApiHost
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.MelvoVanHomeCategoryResponse
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.screen.home.list.HomeListSections
import strings.TextJoin
import urls.UrlFormatter

class TemplateCategoryLoader(private val viewModel: EditorViewModel) {
    suspend fun run() {
        // Loading is published before the request starts, so observers see it first.
        viewModel.templateListUiState.update { TemplateListLoading }
        // Builds the category endpoint from the normalized base URL, with a fixed query for page 0
        // and 20 items.
        val url = TextJoin.join(
            UrlFormatter.normalize(ApiHost.baseUrl()).plus("api/templates/v1/categories"),
            "?page=0&page_size=20"
        )
        // The network call runs on Dispatchers.IO, and this coroutine resumes on its own context
        // with the result.
        val response = withContext(Dispatchers.IO) {
            viewModel.templateApi.fetch(url)
        } as CustomResult<*>
        when (response) {
            is CustomResult.Error -> {
                viewModel.templateListUiState.update { TemplateListError }
            }
            is CustomResult.Success -> {
                var data = (response.data as MelvoVanHomeCategoryResponse).data
                // A success with no data list gives an empty loaded state instead of an error.
                if (data == null) {
                    data = emptyList()
                }
                val filtered = ArrayList<MelvoVanHomeTemplateCategory>()
                for (item in data) {
                    val categoryForTab = item.section
                    // Keeps categories in their original order; for example, five categories with
                    // one excluded section publish four.
                    if (!HomeListSections.excludedSections.contains(categoryForTab)) {
                        filtered.add(item)
                    }
                }
                viewModel.templateListUiState.update { TemplateListLoaded(filtered) }
            }
        }
    }
}
