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
import com.facebook.internal.L_2
import events.ProcessingEvent
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EnhanceImageResponse
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.withContext
import ui.ErrorType
import ui.HideLoading
import ui.LoadingState
import ui.ShowError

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
                ?.copy(Bitmap.Config.ARGB_8888, true)!!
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
        val result = imageLoader.execute(request)
        val drawable = (result as? H4.r_2)?.drawable as? BitmapDrawable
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

    override val bitmapHandler: ImageUtils get() = imageProcessor

    override val subscriptionRepository: BillingManager get() = resourceProvider

    /** Sample size sent for each scale (keys 2 and 4); set from the image size by loadInitialSizes. */
    var sampleBoxes: Map<Int, Int>
        get() = upscaleFactors
        set(value) {
            upscaleFactors = value
        }

    /** Finished enhances by scale (as text), restored when that scale is picked again. */
    @Suppress("UNCHECKED_CAST")
    val pendingBoxes: MutableMap<String, BoxResponse>
        get() = resultCache as MutableMap<String, BoxResponse>

    /** Factor the last server result was upscaled by locally (1 or 2); face boxes scale with it. */
    var scale: Int = 1

    /** The loading overlay. */
    val loadingState = MutableStateFlow<LoadingState>(HideLoading)

    /** Steps of the enhance job, on the one-shot event bus. */
    val processingEvents: SendChannel<Any> get() = eventChannel

    /** Errors to show, on the one-shot event bus. */
    val errorEvents: SendChannel<Any> get() = eventChannel

    /** Path of the final whole-image result. */
    val finalResultState: MutableStateFlow<String?> get() = enhancedPathState

    /** Thumbnails of the faces found by the last enhance; null before any. */
    val faceSelectionState = MutableStateFlow<FaceSelection?>(null)

    /** Whether a job is running; faces and done are locked meanwhile. */
    val isProcessing: MutableStateFlow<Boolean> get() = busyState

    /** The same busy flag under the name the face steps raise and lower it by. */
    val selectableState: MutableStateFlow<Boolean> get() = busyState
    val selectableFlow: StateFlow<Boolean> get() = busyFlow

    /** Shows variant [index] of every face again (see [selectVariant]). */
    fun selectFace(index: Int) = selectVariant(index)

    val appContext: Context get() = application

    /** Changes of the face list, on which the screen rebuilds its face strip. */
    val screenState: StateFlow<FacesUiState> get() = facesFlow

    /** Enhances the source image with the sample size [sampleSize] through [callback], off the main thread. */
    suspend fun requestEnhance(sampleSize: Int?, callback: EnhanceCallback): CustomResult<EnhanceImageResponse> =
        withContext(Dispatchers.IO) { L_2.j0 { callback(sampleSize) } }

    /** Reports a failed request with the error code of [CustomResult]; [retry] runs it again. */
    suspend fun handleError(errorCode: Int, retry: RetryEnhance) {
        val type = when (errorCode) {
            CustomResult.NETWORK -> ErrorType.NETWORK
            CustomResult.SERVER_OUTAGE -> ErrorType.SERVER
            else -> ErrorType.GENERIC
        }
        errorEvents.send(ShowError(type, null, retry))
    }

    /** Counts one use of [feature] towards its daily limit. */
    fun trackUsage(feature: String) {
        setProductId(feature)
    }

    /** Whether the free daily or weekly uses of this tool are spent. */
    fun isLimitReached(): Boolean = isDailyLimitReached || isWeeklyLimitReached

    /** Asks the screen to show the premium dialog. */
    fun onLimitReached() {
        dialogRequests.tryEmit(Unit)
    }

    /** Enhances again at scale [model] (see [enhance]). */
    fun runEnhance(model: Int, isRetry: Boolean) {
        enhance(model, isRetry)
    }

    /** Switches the result to [mode] (an [EnhanceMode]); with [publish] the result of that mode is shown at once. */
    fun updateMode(mode: Int, publish: Boolean) {
        this.mode = mode
        if (publish) {
            setState(mode)
        }
    }

    /** Shows [target], the whole image or one face, in the preview. */
    fun selectPreview(target: EnhanceTarget) {
        setTarget(target)
    }

    /**
     * Publishes the current result for [mode]: the face list, and either the whole image (in the
     * default mode with the first variant) or the picked variants pasted onto the source.
     */
    fun setState(mode: Int) {
        facesState.value = FacesUiState(faceSelectionState.value?.numOfModels ?: facesState.value.count, faces)
        if (mode == EnhanceMode.Default && selectedFace == 0) {
            placeholderState.value = sourcePath
            enhancedPathState.value = resultPath
        } else {
            selectVariant(selectedFace)
        }
    }

    /** Publishes the faces of the last enhance with their number of variants. */
    suspend fun saveFaceResults() {
        val selection = faceSelectionState.value ?: return
        facesState.emit(FacesUiState(selection.numOfModels, faces))
    }

    /** Keeps the face list of the screen up to date with each new face selection. */
    suspend fun loadFaces() {
        faceSelectionState.collect { selection ->
            if (selection != null) {
                facesState.emit(FacesUiState(selection.numOfModels, faces))
            }
        }
    }

    /**
     * Pastes, for each face in [selection] (face id to variant index), that variant onto the source
     * image and publishes the picture as the result (see [FaceCropProcessor]).
     */
    suspend fun cropFaces(selection: Map<Int, Int>) = FaceCropProcessor(this, HashMap<Int?, Int>(selection)).process()

    /** Shows the face [target] with its [selectedFace] variant pasted onto the source image (see [FaceSelectionEmitter]). */
    suspend fun showFace(target: FaceTarget) = FaceSelectionEmitter(this, target)()

    /** Saves the result and hands it back from [activity]; nothing happens while there is none. */
    suspend fun openEnhancedImage(activity: EnhanceImageActivity) {
        val uri = saveResult() ?: return
        activity.finishWithResult(uri, featureKey)
    }

    /** The enhanced result's path under the name the result collector and the face steps use. */
    val savedUriState: MutableStateFlow<String?> get() = enhancedPathState
    val savedUriFlow: StateFlow<String?> get() = enhancedPathFlow

    /** The same result path, as the face selection step publishes it. */
    val resultPathState: MutableStateFlow<String?> get() = enhancedPathState

    /** The one-shot event bus under the name the face crop step reports its progress on. */
    val eventChannel2: SendChannel<Any> get() = eventChannel

    /** The first error of an export, kept until it is shown. */
    val exportErrorState = MutableStateFlow<ExportErrorEvent?>(null)

    /** Loads a face variant image (see [downloadBitmap]). */
    suspend fun loadBitmap(url: String): Bitmap? = downloadBitmap(url)

    /** The variants as the model buttons see them: the face list with its number of variants. */
    val state: StateFlow<FacesUiState> get() = facesFlow

    /** Whether a job is running (the busy flag). */
    val isLoading: StateFlow<Boolean> get() = busyFlow

    /** A model button picks the variant at [position] (see [selectVariant]). */
    fun selectModel(position: Int) = selectVariant(position)
}
