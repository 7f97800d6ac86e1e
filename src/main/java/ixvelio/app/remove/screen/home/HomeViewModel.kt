package ixvelio.app.remove.screen.home

import androidx.lifecycle.ViewModel
import app.billing.ImageUtils
import app.preferences.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** View model of the home screen: the services it lists, the premium badge and the image folder. */
class HomeViewModel : ViewModel() {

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
