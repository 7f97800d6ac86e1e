/*
 * Picks a per-feature cap on image size and runs image processing through ImageUtils, publishing
 * progress and results as a StateFlow. startProcessing launches work on a scope that combines
 * G_2.e() with Dispatchers.Main.immediate, and moves the shared state from idle to in-progress to
 * the result. processSuspend makes the same processImage call but returns the result directly and
 * leaves the state alone. Every processing call first asks maxDimensionFor for the cap of the
 * given feature id, and reset and setState write to the same state flow.
 */
package Te

import Sd.DefaultEditorConfig
import Wf.AppPreferences
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import oc.G_2
import s7.ConfigStore
import app.billing.ImageUtils
import app.billing.RemoteConfig
import ixvelio.app.remove.data.AIHairConfig
import ixvelio.app.remove.data.BlurBgConfig
import ixvelio.app.remove.data.EditorConfig
import ixvelio.app.remove.data.RestyleConfig
import ixvelio.app.remove.data.SelectiveEditConfig
import ixvelio.app.remove.screen.expression.ExpressionViewModel
import tf.CompletedState
import tf.IdleState
import tf.InProgressState
import tf.ProcessingResult

class ImageProcessingServiceImpl(
    val processor: ImageUtils,
    val expressionScreen: ExpressionViewModel
) : EditorScreenState {

    /**
     * Work is launched on the main dispatcher, so the state updates before and after the IO switch
     * happen there.
     */
    private val scope = CoroutineScope(
        G_2.e() + Dispatchers.Main.immediate
    )

    /**
     * Starts at IdleState; reset, setState and startProcessing all write to it.
     */
    private val state = MutableStateFlow<ProcessingResult>(IdleState)

    /**
     * Unknown feature ids get Int.MAX_VALUE, which leaves size uncapped. Where a branch asks
     * AppPreferences.isBillingSupported(), true picks the premium dimension and false the free
     * one. Where ConfigStore returns null, the hard-coded config after the elvis operator is used.
     * The uri is read only for "enhance_image".
     */
    fun maxDimensionFor(featureId: String, uri: Uri): Int {
        return when (featureId) {
            "hair_ai" -> ConfigStore.get(AIHairConfig::class.java, "AI_HAIR_TRANSFORM_CONFIG").let { it ?: AIHairConfig(2000, 3000) }
                .premiumDimension

            "ai_skin" -> if (AppPreferences.isBillingSupported()) RemoteConfig.galtaVikConfig().premiumDimension else RemoteConfig.galtaVikConfig().freeDimension
            "ai_expression" -> if (AppPreferences.isBillingSupported()) RemoteConfig.aiExpressionConfig().premiumDimension else RemoteConfig.aiExpressionConfig().freeDimension
            "passport_maker" -> 5500
            "blur_background" -> ConfigStore.get(BlurBgConfig::class.java, "BLUR_BG_CONFIG").let { it ?: BlurBgConfig(2000, 3000, 1200) }
                .previewDimension
            "remove_object" -> RemoteConfig.defaultDimension()
            "adjust", "add_text", "filters", "crop", "editor_preview", "assistant",
            "stickers" -> ConfigStore.get(EditorConfig::class.java, "LOCAL_EDITOR").let { it ?: DefaultEditorConfig.create() }
                .maxBitmapDimension

            "selective_edit" -> if (AppPreferences.isBillingSupported()) ConfigStore.get(SelectiveEditConfig::class.java, "SELECTIVE_EDIT_CONFIG").let { it ?: SelectiveEditConfig(3000, 3000) }
                .premiumDimension else ConfigStore.get(SelectiveEditConfig::class.java, "SELECTIVE_EDIT_CONFIG").let { it ?: SelectiveEditConfig(3000, 3000) }
                .freeDimension

            "enhance_image" -> {
                // Either size may be null in the config, and the elvis defaults fill it in.
                val configuredUploadSize = if (AppPreferences.isBillingSupported()) RemoteConfig.enhanceConfig().premiumUploadImageSize else RemoteConfig.enhanceConfig().standardUploadImageSize
                val uploadSize = configuredUploadSize ?: 1200
                val configuredMaxSize = if (AppPreferences.isBillingSupported()) RemoteConfig.enhanceConfig().premiumMaxSupportedImageSize else RemoteConfig.enhanceConfig().standardMaxSupportedImageSize
                val maxSupportedSize = configuredMaxSize ?: 3000
                // Example with the defaults (upload 1200, max 3000): a largest side of 2500 gives
                // min(2500, 1200) = 1200, and 800 gives 800. A largest side of 4000 exceeds 3000
                // and returns 3000, as does an image that fails to load.
                val image = ImageUtils.loadImageModel(uri)
                // Images within the supported limit are capped at the upload size
                if (image != null) {
                    val max = maxOf(image.first, image.second)
                    if (max <= maxSupportedSize) {
                        return minOf(max, uploadSize)
                    }
                }
                maxSupportedSize
            }

            "restoration" -> if (AppPreferences.isBillingSupported()) RemoteConfig.restorationConfig().premiumDimension else RemoteConfig.restorationConfig().freeDimension
            "remove_text" -> RemoteConfig.defaultDimension()
            "remove_wire" -> RemoteConfig.defaultDimension()
            "anime" -> {
                // toInt() drops any fraction, and a zero or negative value falls back to 1280.
                val maxSize = RemoteConfig.animeConfig().maxDimension.toInt()
                maxSize.takeIf { it > 0 } ?: 1280
            }

            "sky_wizard" ->if (AppPreferences.isBillingSupported()) RemoteConfig.skyWizardConfig().premiumDimension else RemoteConfig.skyWizardConfig().freeDimension

            "remove_background", "templates" -> {
                if(AppPreferences.isBillingSupported()){
                    RemoteConfig.editorConfig().premiumDimension
                } else {
                    RemoteConfig.editorConfig().freeDimension
                }



            }

            "restyle" -> {
                // restyleConfig() may return null; a null config or a null dimension both end at
                // defaultDimension().
                val it = if(AppPreferences.isBillingSupported()){
                    RemoteConfig.restyleConfig()?.premiumDimension
                }else {
                    RemoteConfig.restyleConfig()?.freeDimension
                }
                it ?: RemoteConfig.defaultDimension()
            }

            else -> Int.MAX_VALUE
        }
    }

    // A running job keeps its in-progress state
    override fun reset() {
        if (state.value is InProgressState)
            return
        state.update { IdleState }
    }

    /**
     * Unlike reset, this overwrites the state even while a job is running.
     */
    override fun setState(newState: CompletedState) {
        state.update { newState }
    }

    override fun startProcessing(
        service: String,
        uri: Uri,
        imageModel: File?
    ) {
        // Only one job runs through this path; calls made while one is in progress are dropped,
        // not queued.
        if (state.value is InProgressState)
            return

        scope.launch {
            state.update { InProgressState(uri) }

            // maxDimensionFor is evaluated inside the IO block too, so the image load for
            // "enhance_image" happens off the main thread.
            val result = withContext(Dispatchers.IO) {
                processor.processImage(service, uri, imageModel, maxDimensionFor(service, uri))
            }
            // Whatever processImage returns replaces the in-progress state, which frees the guard
            // for the next call.
            state.update { result }
        }
    }

    override suspend fun processSuspend(
        featureId: String,
        uri: Uri,
        imageModel: File?
    ): ProcessingResult {
        // This path has no in-progress guard, so it can run at the same time as startProcessing.
        return withContext(Dispatchers.IO) {
            processor.processImage(featureId, uri, imageModel, maxDimensionFor(featureId, uri))
        }
    }

    /**
     * Hands out the mutable flow typed as a read-only StateFlow, so callers can observe it but not
     * assign to it.
     */
    override fun getState(): StateFlow<ProcessingResult> {
        return state
    }
}
