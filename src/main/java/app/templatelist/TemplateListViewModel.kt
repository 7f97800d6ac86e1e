package app.templatelist

import android.content.Context
import androidx.lifecycle.viewModelScope
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import melvovan.template.BaseTemplateViewModel
import org.koin.java.KoinJavaComponent
import repository.ScopeHolder
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.network.model.CustomResult

/**
 * State of the template list of one category: [categories] first holds the category the screen
 * was opened with, then the same category as the server lists it now (which may hold more
 * templates). Built by the fragment's default factory, so its dependencies come from Koin.
 */
class TemplateListViewModel(
    repository: ScopeHolder,
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    api: AiSkinApi,
) : BaseTemplateViewModel(repository, imageUtils, billingManager, context, api) {

    constructor() : this(
        KoinJavaComponent.get(ScopeHolder::class.java),
        KoinJavaComponent.get(ImageUtils::class.java),
        KoinJavaComponent.get(BillingManager::class.java),
        KoinJavaComponent.get(Context::class.java),
        KoinJavaComponent.get(AiSkinApi::class.java),
    )

    private val categoriesState = MutableStateFlow<List<MelvoVanHomeTemplateCategory>>(emptyList())
    val categories: StateFlow<List<MelvoVanHomeTemplateCategory>> = categoriesState.asStateFlow()

    /** Shows [category], then looks it up in the server's category pages to refresh its templates. */
    fun loadCategory(category: MelvoVanHomeTemplateCategory) {
        categoriesState.value = listOf(category)
        viewModelScope.launch {
            var url: String? = nextPageUrl
            while (!url.isNullOrBlank()) {
                val page = when (val result = repository.getTemplateCategories(url)) {
                    is CustomResult.Success -> result.data
                    is CustomResult.Error -> return@launch
                }
                val found = page.getData().orEmpty().firstOrNull { it.id == category.id }
                if (found != null) {
                    categoriesState.value = listOf(found)
                    return@launch
                }
                url = page.getNextPage()
            }
        }
    }
}
