package app.editor

import com.facebook.internal.L_2
import ixvelio.app.remove.melvovan.data.MelvoVanHomeCategoryResponse
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.network.model.CustomResult

/** Where loading the editor's template categories stands. */
sealed interface TemplateListUiState

/** The categories are loading. */
data object TemplateListLoading : TemplateListUiState

/** The categories could not be loaded. */
data object TemplateListError : TemplateListUiState

/** The loaded [categories], in the backend's order. */
data class TemplateListLoaded(val categories: List<MelvoVanHomeTemplateCategory>) : TemplateListUiState

/** The backend's template categories, as the editor's category loader reads them. */
class TemplateCategoryApi(private val api: api.AiSkinApi) {
    /** The page of categories at [url]; an error result when the call fails. */
    suspend fun fetch(url: String): CustomResult<MelvoVanHomeCategoryResponse> = L_2.i0 { api.getTemplateCategories(url) }
}

/** The page's categories (the same as [MelvoVanHomeCategoryResponse.getData]). */
val MelvoVanHomeCategoryResponse.data: List<MelvoVanHomeTemplateCategory>? get() = getData()
