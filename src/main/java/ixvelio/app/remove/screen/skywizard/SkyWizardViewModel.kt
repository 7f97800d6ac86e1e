package ixvelio.app.remove.screen.skywizard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.GaltaVikApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.remove.premium.EditorViewModel
import events.ExportErrorEvent
import ixvelio.app.remove.data.PhotoBackground
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model of the sky replacement screen, built by the DI definitions with the screen's saved
 * state and the AI backend; the editor base gives it the loading, error and premium state. On
 * start it loads the photo, asks the backend for its sky mask and the sky backgrounds, and picks
 * the sky named by "item_id" when there is one.
 */
class SkyWizardViewModel(
    val context: Context,
    val savedStateHandle: SavedStateHandle,
    galtaVikApi: GaltaVikApi,
    val imageUtils: ImageUtils,
    billingManager: BillingManager,
) : EditorViewModel(imageUtils, billingManager, context, galtaVikApi) {

    override val featureKey: String = "sky_wizard"

    @JvmField
    val _uiState = MutableStateFlow(SkyWizardUiState())

    /** The screen state (the same state as [_uiState]). */
    val uiState: MutableStateFlow<SkyWizardUiState> get() = _uiState

    /** Whether the chosen sky's picture is loading. */
    val skyImageLoading = MutableStateFlow(false)

    /** Each sky chosen (by the user or from "item_id"), for the list to scroll to. */
    val selectedStyleEvents = MutableSharedFlow<PhotoBackground>(extraBufferCapacity = 1)

    /** The backend the sky mask is asked from. */
    val repository get() = galtaVikApi

    /** Where the input photo is kept. */
    val fileStorage: ImageUtils get() = imageUtils

    /** Logs the sky chosen. */
    val tracker = SkyBackgroundTracker()

    /** The background list and the sky mask requests. */
    var styleJob: Job? = null
    var styleJob2: Job? = null

    /** A sky chosen before its picture could be used; cleared when saving starts. */
    var pendingSky: PhotoBackground? = null
        private set

    init {
        viewModelScope.launch { generateSkyImage(this@SkyWizardViewModel) }
        styleJob = viewModelScope.launch { groupBackgroundsByCategory() }
        styleJob2 = viewModelScope.launch { processCoroutine() }
        viewModelScope.launch { selectInitialStyle() }
        viewModelScope.launch { skyWizardInitCoroutine() }
    }

    /** Makes [background] the sky of the photo. */
    fun applyBackground(background: PhotoBackground) {
        _uiState.update { it.copy(selectedItem = background) }
        selectedStyleEvents.tryEmit(background)
    }

    /** Shows the skies of the category at [index]. */
    fun selectCategory(index: Int) {
        _uiState.update { it.copy(selectedTabIndex = index) }
    }

    fun setPendingSky(background: PhotoBackground?) {
        pendingSky = background
    }

    fun showLoading(messageRes: Int) {
        _uiState.update { it.copy(progressLoading = ExportErrorEvent(messageRes), isProcessing = true) }
    }

    fun hideLoading() {
        _uiState.update { it.copy(progressLoading = null, isProcessing = false) }
    }

    /** Saving ended without a result: the progress ends. */
    fun finishSaving() {
        _uiState.update { it.copy(progressLoading = null) }
    }

    /** Runs [action] on this view model after [delayMillis]. */
    fun runAfterDelay(delayMillis: Long, action: (SkyWizardViewModel) -> Unit) {
        viewModelScope.launch {
            delay(delayMillis)
            action(this@SkyWizardViewModel)
        }
    }

    /** Clears the error after [delayMillis], on [dispatcher]. */
    fun dismissAfterDelay(delayMillis: Long, dispatcher: CoroutineDispatcher) {
        viewModelScope.launch(dispatcher) {
            delay(delayMillis)
            DismissErrorAction(this@SkyWizardViewModel)
        }
    }

    /** Done: the photo with its new sky is saved ([saveSkyImage]). */
    fun save() {
        _uiState.update { it.copy(progressLoading = ExportErrorEvent()) }
        viewModelScope.launch { saveSkyImage() }
    }

    /**
     * The sky layer of the result: [sky] scaled to [width] x [height], kept where [mask] is white,
     * at [alpha] percent.
     */
    fun blendSky(sky: Bitmap, mask: Bitmap, alpha: Float, width: Int, height: Int): Bitmap {
        val layer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(layer)
        canvas.drawBitmap(Bitmap.createScaledBitmap(sky, width, height, true), 0f, 0f, null)
        val keep = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }
        canvas.drawBitmap(maskCoverage(mask, width, height, alpha), 0f, 0f, keep)
        return layer
    }
}
