package enhance

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.lifecycle.viewModelScope
import api.AiSkinApi
import api.ApiError
import api.ConnectionError
import appcontext.AppContext
import app.billing.BillingManager
import core.ImageUtils
import app.remove.premium.EditorViewModel
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.preferences.AppPreferences
import session.SessionManager
import ixvelio.app.remove.network.model.AdditionFaceResponse
import target.EnhanceTarget

/**
 * Image-enhance editor state. Exposes the before image, result path, face list, placeholder and
 * busy flag as state flows for the screen, and one-shot events through a buffered channel.
 */
class EnhanceViewModel(
    val imageProcessor: ImageUtils,
    val resourceProvider: BillingManager,
    val context2: Context,
    val repository: AiSkinApi,
    val imageLoader: w4.o_2,
) : EditorViewModel(imageProcessor, resourceProvider, context2, repository) {
    override val featureKey get() = "enhance_image"

    /** Index into each face's list of result images. */
    var selectedFace: Int = 0

    var messageJob: Job? = null

    var hasResult: Boolean = false

    var faceJob: Job? = null

    /** Faces returned for the current image. */
    var faces: List<AdditionFaceResponse> = emptyList()

    val placeholderState = MutableStateFlow<String?>(null)
    val placeholderFlow: StateFlow<String?> = placeholderState.asStateFlow()

    /** Path shown as the slider's before image. */
    val imagePathState = MutableStateFlow<String?>(null)
    val imagePathFlow: StateFlow<String?> = imagePathState.asStateFlow()

    val facesState = MutableStateFlow(FacesUiState(3, faces))
    val facesFlow: StateFlow<FacesUiState> = facesState.asStateFlow()

    /** Path of the enhanced whole image, if any. */
    val enhancedPathState = MutableStateFlow<String?>(null)
    val enhancedPathFlow: StateFlow<String?> = enhancedPathState.asStateFlow()

    val busyState = MutableStateFlow(false)
    val busyFlow: StateFlow<Boolean> = busyState.asStateFlow()

    /** One-shot event bus */
    val eventChannel = Channel<Any>(Channel.BUFFERED)
    val eventFlow = eventChannel.receiveAsFlow()

    var enhanceTarget: EnhanceTarget = WholeImageTarget

    var mode: Int = 1

    val resultCache = LinkedHashMap<Any, Any>()

    /** Path of the source image. */
    var sourcePath: String? = ""

    var resultPath: String? = ""

    var upscaleFactors: Map<Int, Int> = mapOf(2 to 2, 4 to 4)

    init {
        SessionManager.getInstance().reset()
        viewModelScope.launch(Dispatchers.IO, block = LoadTask(this, null))
    }

    fun showError(error: ApiError) {
        val messageRes = Ref.IntRef()
        // A connection error picks one message resource and any other error picks the other.
        messageRes.element = if (error == ConnectionError) 2132018436 else 2132018438
        // Only one message is shown at a time, so a pending one is cancelled before the new one
        // starts.
        messageJob?.cancel(null)
        messageJob = viewModelScope.launch(Dispatchers.IO, block = ShowMessageTask(this, messageRes, null))
    }

    fun selectVariant(index: Int) {
        // A new pick supersedes any selection still being applied.
        faceJob?.cancel(null)
        selectedFace = index
        val target = enhanceTarget
        if (target is WholeImageTarget) {
            // In whole-image mode every face takes the same variant index. A face with a null id
            // throws here.
            val selection = faces.associate { it.faceId!! to index }
            faceJob = viewModelScope.launch(Dispatchers.IO, block = ApplySelectionTask(this, selection, null))
        } else if (target is FaceTarget) {
            faceJob = viewModelScope.launch(block = ApplyFaceSelectionTask(this, target, null))
        }
    }

    fun enhance(model: Int, isRetry: Boolean) {
        if (isLimitReached()) {
            onLimitReached()
            return
        }
        viewModelScope.launch(Dispatchers.IO, block = EnhanceTask(this, model, isRetry, null))
    }

    suspend fun saveResult(): Uri? {
        // Any face target takes this branch; only the whole-image target saves the enhanced path
        // directly.
        if (enhanceTarget != WholeImageTarget) {
            // Paste the chosen result of each face back onto the source image.
            val selection = faces.associate { it.faceId!! to selectedFace }
            // Faces with no result images are dropped, so they keep their pixels from the source
            // image.
            val selectedFaces = faces.filter { selection.containsKey(it.faceId) }
                .filter { !it.faces.isNullOrEmpty() }
            val results = selectedFaces.map { response ->
                val url = response.faces?.let { it[selection[response.faceId]!!] } ?: ""
                val box = response.box ?: emptyList()
                Pair(box, downloadBitmap(url))
            }
            val bitmap = imageProcessor.loadBitmap(sourcePath ?: "")
                .copy(Bitmap.Config.ARGB_8888, true)!!
            val outputPath = imageProcessor.composeFaces(bitmap, results, mode)
            return Uri.fromFile(File(outputPath))
        }
        val path = enhancedPathFlow.value?.takeIf { it.isNotEmpty() } ?: return null
        // Only whole-image saves bump the saved-count preference; face composites do not.
        val count = AppPreferences.getInt(AppContext.get(), "SAVED_ENHANCE_IMAGE_COUNT") + 1
        AppPreferences.putInt(AppContext.get(), "SAVED_ENHANCE_IMAGE_COUNT", count)
        delay(500L)
        return Uri.fromFile(File(path))
    }

    /**
     * Loads an image through the image loader and returns its bitmap. Returns null when the result
     * is not a success carrying a BitmapDrawable.
     */
    suspend fun downloadBitmap(url: String): Bitmap? {
        val builder = H4.i_2(context2)
        builder.c = url
        builder.m = false
        builder.p = H4.b_2.ENABLED
        val request = builder.a()
        val result = imageLoader.c(request)
        val drawable = (result as? H4.r_2)?.a as? BitmapDrawable
        return drawable?.bitmap
    }

    fun setTarget(state: EnhanceTarget) {
        // Cancels work for the previous target so its output cannot overwrite the new target's
        // view.
        faceJob?.cancel(null)
        enhanceTarget = state
        if (state is WholeImageTarget) {
            // This launch is not stored in faceJob, so a later target change does not cancel it.
            viewModelScope.launch(block = ShowWholeImageTask(this, null))
        } else if (state is FaceTarget) {
            faceJob = viewModelScope.launch(block = ShowFaceTask(this, state, null))
        }
    }

    override fun getBitmapHandler(): ImageUtils = imageProcessor

    override fun getSubscriptionRepository(): BillingManager = resourceProvider
}
