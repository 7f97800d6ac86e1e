/*
 * Loads template categories page by page and appends them to a state flow that screens observe.
 * The first page URL is built at construction from the base URL, plus page 0 and the paging size
 * when remote config supplies one. Each load takes nextPageUrl and clears it, so a second call
 * while one is running does nothing. On success the server's next page is stored; going offline or
 * getting an error puts the same URL back so it can be retried.
 */
package melvovan.template

import android.content.Context
import androidx.lifecycle.viewModelScope
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.billing.RemoteConfig
import app.remove.premium.SubscriptionViewModel
import app.util.ImageLoader
import core.AppContextHolder
import events.NetworkErrorEvent
import helpers.LazyFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import repository.ScopeHolder
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

abstract class BaseTemplateViewModel(val repository: ScopeHolder,
                          util: ImageUtils,
                          billing: BillingManager,
                          network: Context,
                          appPrefs: AiSkinApi) : SubscriptionViewModel(util, billing, network, appPrefs) {

    /**
     * The backing list is only ever replaced whole; templates exposes it read-only.
     */
    val templatesState: MutableStateFlow<List<MelvoVanHomeTemplateCategory>> = MutableStateFlow(emptyList())

    val templates: StateFlow<List<MelvoVanHomeTemplateCategory>> = templatesState.asStateFlow()
    /**
     * Null or blank means there is nothing to fetch, either because the last page was loaded or
     * because a request is running.
     */
    var nextPageUrl: String?

    init {
        val baseUrl = ImageLoader.getBaseUrl(AppContextHolder.getAppContext()) + "api/templates/v1/categories"
        val templatePagingSize = RemoteConfig.getMelvoVanHomeConfig().templatePagingSize
        nextPageUrl = if (templatePagingSize != null) {
            // Example: a paging size of 12 gives the query ?page=0&page_size=12.
            baseUrl + "?page=0&page_size=" + templatePagingSize.toInt()
        } else {
            baseUrl
        }
    }

    fun loadPagingTemplates(excludeSections: Set<String?>) {
        if (nextPageUrl.isNullOrBlank()) return

        AppLogger.log("TemplateList: loadPagingTemplates: $nextPageUrl")
        val url = nextPageUrl.orEmpty()
        // Cleared before launching, which keeps a second call from requesting the same page.
        nextPageUrl = null
        viewModelScope.launch(Dispatchers.IO) {
            // Going offline restores the page URL, so it is never lost.
            if (!LazyFactory.isNetworkAvailable(AppContextHolder.getAppContext())) {
                nextPageUrl = url
                sendEvent(NetworkErrorEvent())
                return@launch
            }

            setLoading(true)

            val result = withContext(Dispatchers.IO) {
                repository.getTemplateCategories(url)
            }
            when(result){
                is CustomResult.Success -> {
                    nextPageUrl = result.data.getNextPage()

                    val currentList: MutableList<MelvoVanHomeTemplateCategory> = templatesState.value.toMutableList()
                    // Drops categories whose id is already listed or whose section is excluded; a
                    // null data list adds nothing. Example: with current ids 1 and 2 and page ids
                    // 2 and 3, where 3's section is not excluded, only 3 is added.
                    val filteredList = (result.data.getData() ?: emptyList()).filter { new ->
                        currentList.none { it.id == new.id } &&
                                !excludeSections.contains(new.section)
                    }
                    currentList.addAll(filteredList)

                    templatesState.update { currentList }

                    AppLogger.log("TemplateList: Base onLoadTemplateSuccess: $currentList")
                    // Loading state is reset one second after the list update.
                    delay(1000)
                    resetState()
                }

                is CustomResult.Error -> {
                    sendCustomError(result)
                    // The failed URL is restored so the next call retries the same page.
                    nextPageUrl = url
                    resetState()
                }
            }
        }
    }

}
