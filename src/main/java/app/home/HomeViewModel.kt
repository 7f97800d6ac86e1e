package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.ImageUtils
import app.config.ConfigStore
import app.preferences.AppPreferences
import ixvelio.app.remove.data.HomeConfig
import ixvelio.app.remove.data.HomeFeedSectionConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** What the home screen shows: its feed sections and whether the Pro button is offered. */
data class HomeScreenState(
    val sections: List<HomeFeedSectionConfig> = emptyList(),
    val isPremium: Boolean = false,
    val isLoading: Boolean = true,
)

/** View model of the home screen: loads the tool feed the Remote Config describes. */
class HomeViewModel(val imageUtils: ImageUtils) : ViewModel() {

    private val state = MutableStateFlow(HomeScreenState())
    val uiState: StateFlow<HomeScreenState> = state.asStateFlow()

    /**
     * Reads the home feed from Remote Config ([HOME_CONFIG_KEY]); a missing, malformed or empty
     * value gives the in-app [defaultHomeConfig]. Sections without items are left out.
     */
    fun loadHome() {
        viewModelScope.launch {
            val config = ConfigStore.get(HomeConfig::class.java, HOME_CONFIG_KEY)
                ?.takeIf { !it.contentFeeds.isNullOrEmpty() }
                ?: defaultHomeConfig
            state.update {
                it.copy(
                    sections = config.contentFeeds.filter { section -> !section.data.isNullOrEmpty() },
                    isPremium = AppPreferences.isPremium(),
                    isLoading = false,
                )
            }
        }
    }

    companion object {
        /** The Remote Config key of the home feed. */
        const val HOME_CONFIG_KEY = "HOME_CONFIG"
    }
}
