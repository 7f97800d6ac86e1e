package repository

import api.AiSkinApi
import com.facebook.internal.L_2
import ixvelio.app.remove.melvovan.data.MelvoVanHomeCategoryResponse
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.network.model.CustomResult

/** The home templates repository: pages of template categories from the backend, and one template found by id. */
class ScopeHolder(val scope: AiSkinApi) {

    /** The category page at [url]; a failed call comes back as [CustomResult.Error]. */
    suspend fun getTemplateCategories(url: String): CustomResult<MelvoVanHomeCategoryResponse> =
        L_2.i0 { scope.getTemplateCategories(url) }

    /**
     * The template whose id is [id], looked up in the category pages from [firstPageUrl] on, following each
     * page's next_page; an id on no page, or a failed call, is an [CustomResult.Error].
     */
    suspend fun getTemplate(id: String, firstPageUrl: String = categoriesUrl()): CustomResult<Template> {
        var url: String? = firstPageUrl
        while (!url.isNullOrBlank()) {
            val page = when (val result = getTemplateCategories(url)) {
                is CustomResult.Success -> result.data
                is CustomResult.Error -> return CustomResult.Error(result.exception, result.errorCode, result.statusCode, result.retryAfter, result.errorBody, result.errorMessage)
            }
            page.getData().orEmpty().forEach { category ->
                category.items?.firstOrNull { it.id == id }?.let { return CustomResult.Success(it) }
            }
            url = page.getNextPage()
        }
        return CustomResult.Error(NoSuchElementException("Template $id"))
    }

    private fun categoriesUrl(): String =
        app.util.ImageLoader.getBaseUrl(core.AppContextHolder.getAppContext()) + "api/templates/v1/categories"
}
