package app.ui

import android.content.Context
import app.billing.BannerLoader
import app.billing.RemoteConfig
import app.services.isOnHome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Fills the home with its tools and top banners: the standalone services are the main tools and
 * the editor tools the extra ones; the assistant button is offered when a service is the
 * assistant. Loading ends here, and the banners' and tools' images are then fetched ahead.
 */
class HomeStateLoader(
    private val viewModel: OnboardingViewModel,
    private val context: Context,
) {

    suspend fun run() {
        val services = withContext(Dispatchers.IO) { RemoteConfig.services().filter { it.isOnHome } }
        val banners = withContext(Dispatchers.IO) { BannerLoader.loadHomeBanners() }
        viewModel.uiState.update {
            it.copy(
                features = services.filter { service -> !service.isEditorTools },
                moreFeatures = services.filter { service -> service.isEditorTools },
                isAssistantToolAvailable = services.any { service -> service.service == "assistant" },
                banners = banners,
                isLoading = false,
            )
        }
        // The image fetches only warm the caches; what the home shows does not wait for them.
        val loader = BannerLoader(context)
        loader.preloadBannerAssets()
        loader.preloadServiceImages()
    }
}
