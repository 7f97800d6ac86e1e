package ixvelio.app.remove.screen.home

import android.content.Context
import api.AiSkinApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.preferences.AppPreferences
import app.remove.premium.SubscriptionViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.java.KoinJavaComponent

/** View model of the home screen: the services it lists, the premium badge and the image folder. */
class HomeViewModel(
    billingManager: BillingManager,
    context: Context,
    api: AiSkinApi,
) : SubscriptionViewModel(ImageUtils, billingManager, context, api) {

    /** Built by the screen's injector, so its dependencies come from Koin. */
    constructor() : this(
        KoinJavaComponent.get(BillingManager::class.java),
        KoinJavaComponent.get(Context::class.java),
        KoinJavaComponent.get(AiSkinApi::class.java),
    )

    /** The folder the editors write temporary images to; the home clears its "temp_" entries on exit. */
    val imageUtils: ImageUtils = ImageUtils

    private val servicesState = MutableStateFlow<List<String>>(emptyList())
    val services: StateFlow<List<String>> = servicesState.asStateFlow()

    private val premiumState = MutableStateFlow(false)
    val isPremium: StateFlow<Boolean> = premiumState.asStateFlow()

    /** Fills the home with its services and reads whether the user is premium. */
    fun loadHome() {
        premiumState.value = AppPreferences.isPremium()
        servicesState.value = HOME_SERVICES
    }

    companion object {
        /** Service ids the home offers, as the home page controller dispatches them. */
        val HOME_SERVICES = listOf("remove_object", "enhance_image", "enhance_video", "templates", "photo_collage")
    }
}
