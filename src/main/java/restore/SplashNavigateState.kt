package restore

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.GaltaVikApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.editor.state.Restoration
import app.editor.state.RestorationTask
import app.remove.premium.EditorViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File

/**
 * The restoration screen's view model (RestorationActivity and its RestorationFragment share it):
 * the picked image (saved state "uri", the picker's prepared copy, else "input_uri") and the
 * restored one, which the backend's restore answers.
 */
class SplashNavigateState(
    imageUtils: ImageUtils,
    billingManager: BillingManager,
    context: Context,
    api: GaltaVikApi,
    savedStateHandle: SavedStateHandle,
) : EditorViewModel(imageUtils, billingManager, context, api) {

    override val featureKey: String
        get() = "restoration"

    val repository = RestorationRepository(imageUtils, api)

    private val input: Uri? = savedStateHandle.get<Uri>("uri") ?: savedStateHandle.get<Uri>("input_uri")

    private val state = MutableStateFlow(RestorationUiModel(editBitmapFilePath = input?.path, imageId = input?.path))
    val uiState: StateFlow<RestorationUiModel> = state

    private var running = false

    /** Restores the picked image once (again after a failure); a failure sets [RestorationUiModel.hasError]. */
    fun restore() {
        val imageId = state.value.imageId ?: return
        if (running || state.value.outputFilePath != null) return
        running = true
        state.update { it.copy(hasError = false) }
        viewModelScope.launch {
            val result = try {
                ProcessImageCoroutine(this@SplashNavigateState, imageId, "").process()
            } catch (e: Exception) {
                null
            }
            running = false
            state.update {
                if (result != null) it.copy(outputFilePath = result.path, outputImageId = result.lastPathSegment)
                else it.copy(hasError = true)
            }
            if (result == null) sendNetworkError(1400, null)
        }
    }

    /** The video tab's start: its player plays the restoration's result, so the picture is restored first (again after a failure). */
    fun prepareVideo() = restore()

    /** Switches the screen between the restored picture and its video. */
    fun selectTab(tab: EditorScreenState) = state.update { it.copy(tab = tab) }
}

/** Runs the editor's restoration processor ([RestorationTask], the backend's restore) on a picture file. */
class RestorationRepository(private val imageUtils: ImageUtils, private val api: GaltaVikApi) {

    /**
     * The restored copy of the picture at [imageId], or null when the backend answered no image.
     * A restore takes the whole picture: no mask is sent, so [maskId] and [mask] are not used.
     */
    suspend fun processImage(imageId: String, maskId: String, mask: File?): Uri? =
        RestorationTask(imageUtils, api, Restoration(Uri.fromFile(File(imageId)))).execute() as Uri?
}
