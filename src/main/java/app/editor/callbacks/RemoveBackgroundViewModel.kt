/*
 * View model for the remove-background tool. It holds the retouch result state, the save-gallery
 * UI state, recent uris and selected ids, and it uploads local images through the retouch
 * repository under the current template id. The template id comes from the saved-state key "data"
 * and is collected from init, so templateId is lateinit until that value arrives; an upload
 * attempted before then throws.
 */
package app.editor.callbacks

import galtavik.GaltaVikApi
import android.content.Context
import android.net.Uri
import android.support.v4.media.session.a_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.billing.ImageUtils
import app.editor.bindings.RecentItemList
import app.remove.premium.EditorViewModel
import counters.combinedCounterFlow
import flows.SliderFlows
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import retouch.RetouchRepository

class RemoveBackgroundViewModel(
    private val savedStateHandle: SavedStateHandle,
    val repository: RetouchRepository,
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    galtaVikApi: GaltaVikApi
) : EditorViewModel(imageUtils, billingManager, context, galtaVikApi) {

    override val featureKey: String
        get() = "remove_background"

    /** Saving is locked once the day's free saves of this tool are used up. */
    fun isSaveLocked(): Boolean = isDailyLimitReached

    val saveGalleryState = MutableStateFlow(SaveGalleryUiModel())

    lateinit var templateId: String

    /**
     * Holds at most five recent uris.
     */
    val recentUris = RecentItemList<Uri>(maxItems = 5)

    /**
     * A LinkedHashSet keeps ids in the order they were added and ignores duplicates.
     */
    val selectedIds = LinkedHashSet<String>()

    val resultState = MutableStateFlow<ResultState>(Idle)

    /**
     * Combines the "data" flow, the counter flow and the plan catalog into one state flow whose
     * starting value is false.
     */
    val loadingState = toStateFlow(
        SliderFlows.combine(
            savedStateHandle.getStateFlow<String?>("data", null),
            combinedCounterFlow(),
            PremiumPlanCatalog()
        ),
        false
    )

    init {
        viewModelScope.launch {
            observeData()
        }
    }

    suspend fun uploadIfNeeded(uri: Uri): Uri? {
        // Paths that pass a_2.G are uploaded and replaced by the repository's uri. Any other uri,
        // or a uri with no path, is returned unchanged.
        return if (uri.path?.let { a_2.G(it) } == true) {
            repository.upload(uri, templateId)
        } else {
            uri
        }
    }

    /** Takes the template id handed in as "data" once it arrives, so uploads can name it. */
    private suspend fun observeData() {
        savedStateHandle.getStateFlow<String?>("data", null).filterNotNull().collect { templateId = it }
    }
}
