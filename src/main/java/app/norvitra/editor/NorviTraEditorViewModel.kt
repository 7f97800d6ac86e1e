package app.norvitra.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.api.GaltaVikApi
import app.billing.BillingManager
import app.billing.ImageUtils
import app.billing.RemoteConfig
import app.remoteconfig.remoteConfig
import com.google.gson.reflect.TypeToken
import app.remove.premium.SubscriptionViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.AppLogger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import ixvelio.app.remove.norvitra.data.LorvaRa
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.data.SaveImageResult
import android.graphics.Canvas
import imaging.BitmapUtils
import android.graphics.Paint
import android.graphics.Rect

/**
 * View model of the passport photo editor: the backdrops and cloths it offers, the cloth picture
 * drawn over the photo, the background colour behind the frame, and the edits already saved from
 * this screen (leaving with one of those needs no confirmation).
 */
class NorviTraEditorViewModel(
    val imageUtils: ImageUtils,
    billingManager: BillingManager,
    private val appContext: Context,
    galtaVikApi: GaltaVikApi,
) : SubscriptionViewModel(imageUtils, billingManager, appContext, galtaVikApi) {

    /** Every edit saved from this screen, in saving order. */
    val savedStates = mutableListOf<NorviTraEditorState>()

    /** The backdrops of the backdrop list, in display order; empty until Remote Config has them. */
    val clothResources: StateFlow<List<LorvaRa>> =
        toStateFlow(flow { emit(passportItems(KEY_BACKGROUNDS)) }, emptyList())

    /** The cloths of the cloth list, in display order; empty until Remote Config has them. */
    val clothColors: StateFlow<List<LorvaRa>> =
        toStateFlow(flow { emit(passportItems(KEY_CLOTHS)) }, emptyList())

    private val backgroundColor = MutableStateFlow(Color.WHITE)

    /** The colour behind the photo frame; white, as a passport photo background. */
    val bgColor: StateFlow<Int> = backgroundColor.asStateFlow()

    /** The picture of the chosen cloth; null before one is loaded or when it could not be read. */
    val bitmapState = MutableStateFlow<Bitmap?>(null)

    /** [bitmapState] as a drawable for the photo view, once there is a cloth picture. */
    val clothDrawable: Flow<Drawable> =
        bitmapState.filterNotNull().map { bitmap -> BitmapDrawable(appContext.resources, bitmap) }

    private val savedEvents = MutableSharedFlow<NorviTraEditorState>(extraBufferCapacity = 1)

    /** One event per saved edit; the screen closes on it. */
    val savePassportEvent: SharedFlow<NorviTraEditorState> = savedEvents.asSharedFlow()

    /** The passport photo the screen edits (the uri it was opened with); the enhance button works on it. */
    val photoUri = MutableStateFlow<Uri?>(null)

    /**
     * Enhances [photoUri] through the backend's image enhancement and puts the enhanced copy in
     * [photoUri]; the loading state is on meanwhile. A failed request leaves the photo as it is.
     */
    fun onEnhanceClicked() {
        val source = photoUri.value ?: return
        viewModelScope.launch {
            setLoading(true)
            try {
                val copy = imageUtils.copyUriToTempFile(source, ENHANCE_MAX_SIZE) ?: return@launch
                val file = File(requireNotNull(copy.path))
                val part = MultipartBody.Part.createFormData(
                    "input_image", file.name, file.asRequestBody("image/*".toMediaType())
                )
                val response = galtaVikApi.getEnhanceImage(part, null)
                val url = response.outputImages.orEmpty().firstNotNullOfOrNull { it }
                if (response.error.isNullOrEmpty() && url != null) {
                    val bitmap = imageUtils.downloadImage(url)
                    val enhanced = bitmap?.let { imageUtils.saveTempBitmapToUri(it) }
                    if (enhanced != null) photoUri.value = enhanced
                }
            } catch (e: Exception) {
                AppLogger.error(e)
            } finally {
                setLoading(false)
            }
        }
    }

    /** The photos the last save wrote to the gallery. */
    val exportResults = MutableStateFlow<List<SaveImageResult>>(emptyList())

    /**
     * The full export: the edit drawn at the template's print size ([PassportTemplate.exportWidth]
     * x [PassportTemplate.exportHeight] at its DPI) and written to the gallery, with the watermark
     * unless Pro or a rewarded ad lifted it.
     */
    fun exportImages(
        template: PassportTemplate,
        imageUri: Uri?,
        editResult: NorviTraEditorState,
        isSaveClick: Boolean,
    ): List<SaveImageResult> =
        listOfNotNull(exportImagesResized(template, imageUri, editResult, template.exportWidth, template.exportHeight, isSaveClick))

    /**
     * The edit drawn at [width] x [height] pixels: the background colour, the chosen backdrop filling
     * the frame, the photo and the chosen cloth each placed by their layer transforms; written to
     * the gallery with the watermark unless Pro or a rewarded ad lifted it. Null when the photo
     * can't be read.
     */
    fun exportImagesResized(
        template: PassportTemplate,
        imageUri: Uri?,
        editResult: NorviTraEditorState,
        width: Int,
        height: Int,
        isSaveClick: Boolean,
    ): SaveImageResult? {
        val photo = imageUri?.let { decodeLayer(it.toString()) } ?: return null
        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawColor(bgColor.value)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        editResult.lorvaRa?.path?.let { decodeLayer(it) }?.let {
            canvas.drawBitmap(it, null, Rect(0, 0, width, height), paint)
        }
        BitmapUtils.drawTransformed(photo, canvas, editResult.profileTransformInfo, paint)
        editResult.background?.path?.let { decodeLayer(it) }?.let { BitmapUtils.drawTransformed(it, canvas, editResult.clothTransformInfo, paint) }
        updateWatermarkState()
        return imageUtils.saveImageToGallery(out, enableWaterMark = watermarkEnabledState.value)
    }

    /** The picture at [path]: a uri, or a plain file path as the temp files are named. */
    private fun decodeLayer(path: String): Bitmap? =
        runCatching {
            imageUtils.decodeSampledBitmap(if (path.startsWith("/")) Uri.fromFile(File(path)) else Uri.parse(path), MAX_LAYER_SIZE)
        }.getOrNull()

    /**
     * Records [state] as saved (so leaving with it needs no confirmation) and tells the screen,
     * which then closes.
     */
    suspend fun saveApplyResult(state: NorviTraEditorState) {
        savedStates.add(state)
        savedEvents.emit(state)
    }

    /** The backend's plan catalog ([LoadPlansContinuation]); empty until loaded. */
    val plans = MutableStateFlow<List<ixvelio.app.remove.data.PremiumPlan>>(emptyList())

    /** The backend's custom photo sizes ([LoadCustomResultsContinuation]); empty until loaded. */
    val customResults = MutableStateFlow<List<PassportTemplate>>(emptyList())

    /** A failed backend call is reported like any other failed call. */
    suspend fun handleCustomError(error: ixvelio.app.remove.network.model.CustomResult.Error<*>) {
        sendCustomError(error)
    }
}

/** Remote Config keys of the passport editor's lists (JSON arrays of items). */
private const val KEY_BACKGROUNDS = "PASSPORT_MAKER_BACKGROUNDS"
private const val KEY_CLOTHS = "PASSPORT_MAKER_CLOTHS"

/** Longest side, in pixels, of the photo copy sent for enhancement. */
private const val ENHANCE_MAX_SIZE = 2048

/** The items under [key]; empty when the key is missing or malformed. */
private fun passportItems(key: String): List<LorvaRa> = try {
    RemoteConfig.gson.fromJson<List<LorvaRa>?>(
        remoteConfig().getString(key),
        object : TypeToken<List<LorvaRa>?>() {}.type,
    ) ?: emptyList()
} catch (e: Exception) {
    emptyList()
}

/** Longest side, in pixels, a layer is decoded at for the export. */
private const val MAX_LAYER_SIZE = 4096
