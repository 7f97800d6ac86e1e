package app.ui

import app.config.ConfigStore
import ixvelio.app.remove.data.HomeAnimationConfig
import ixvelio.app.remove.data.HomeConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Reads the home's remote content: the template feed under the main buttons (every item of the
 * content feed's sections, in order) and the header animation. A missing config leaves the feed
 * empty and the animation off.
 */
class OnboardingCoroutine(
    private val viewModel: OnboardingViewModel,
) {

    suspend fun run() {
        val homeConfig = withContext(Dispatchers.IO) { ConfigStore.get(HomeConfig::class.java, "HOME_CONFIG") }
        val animation = withContext(Dispatchers.IO) {
            ConfigStore.get(HomeAnimationConfig::class.java, "HOME_ANIMATION_CONFIG")
        }
        viewModel.uiState.update {
            it.copy(
                templateFeed = homeConfig?.contentFeeds.orEmpty().flatMap { section -> section.data },
                headerAnimation = animation ?: it.headerAnimation,
            )
        }
    }
}
