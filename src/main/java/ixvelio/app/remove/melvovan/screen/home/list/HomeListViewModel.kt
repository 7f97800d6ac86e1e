package ixvelio.app.remove.melvovan.screen.home.list

import android.content.Context
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import kotlinx.coroutines.flow.MutableStateFlow
import melvovan.template.BaseTemplateViewModel
import repository.ScopeHolder

/**
 * State of the template category list the home screen opens: the categories loaded so far, page
 * by page from the server, leaving out the excluded sections.
 */
class HomeListViewModel(
    repository: ScopeHolder,
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    api: AiSkinApi,
) : BaseTemplateViewModel(repository, imageUtils, billingManager, context, api) {

    /** The categories listed; the screen may seed it with categories it was handed. */
    val categoriesState: MutableStateFlow<List<MelvoVanHomeTemplateCategory>> get() = templatesState

    /** Loads the next page of categories, leaving out the sections in [excludeSections]. */
    fun loadTemplates(excludeSections: Set<String?>) = loadPagingTemplates(excludeSections)

    companion object {
        /** No section is left out. */
        @JvmField
        val DEFAULT_REQUEST: Set<String?> = emptySet()
    }
}
