/*
 * Collapses the fetched backgrounds into one Photo per category and writes that list into the view
 * model's uiState, replacing the previous list.
 */
package ixvelio.app.remove.screen.skywizard

import com.facebook.internal.StringResources
import kotlinx.coroutines.flow.update
import app.photos.Photo
import ixvelio.app.remove.data.BackgroundResponse
import ixvelio.app.remove.data.PhotoBackground
import ixvelio.app.remove.network.model.CustomResult

/**
 * Fetches sky-wizard backgrounds from the API, deduplicates URLs,
 * and groups backgrounds by their [PhotoBackground.category].
 */
internal suspend fun SkyWizardViewModel.groupBackgroundsByCategory() {
    // Duplicates are removed before grouping, so a URL shared by two categories stays only under
    // the first one; groups keep first-seen order, and a non-Success result yields an empty list.
    val backgroundsCategorized = (StringResources.safeApiCall { galtaVikApi.fetchBackgrounds() } as? CustomResult.Success<*>)?.data
        ?.let { (it as BackgroundResponse).let { bgResponse ->
            bgResponse.backgrounds?.distinctBy { bg -> bg.url }?.groupBy { bg -> bg.category }
                ?.map { (category, backgrounds) ->
                    Photo(name = category.orEmpty(), backgrounds = backgrounds)
                }
        } } ?: emptyList()
    uiState.update { prev ->
        prev.copy(backgrounds = backgroundsCategorized)
    }
}
