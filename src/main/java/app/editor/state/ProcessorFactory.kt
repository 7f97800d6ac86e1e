/*
 * Maps a tool id to the processor that handles it and runs that processor in the background.
 * createProcessor builds each tool's input from the uri and, for styled tools, one tool parameter.
 * process calls it on an IO scope and turns the processor's output (a Uri, a Bitmap or a String)
 * into a file Uri.
 */
package app.editor.state

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import util.decodeBitmap
import app.billing.BitmapRepository
import app.billing.EraseApi
import app.billing.ImageUtils
import catalog.ToolSpec
import config.BaseProcessor
import media.ImageLoader
import remote.AiSkinApi
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Holds the shared services; each branch of createProcessor passes its processor only the ones it
 * takes.
 */
class ProcessorFactory(
    private val context: Context,
    private val config: ImageLoader,
    private val apiService: AiSkinApi,
    private val fileStore: EraseApi,
    private val imageStore: ImageUtils,
    private val cacheStore: BitmapRepository
) {

    /**
     * Only the ids listed in the branches below are accepted; any other id throws
     * IllegalArgumentException. anime, auto_light, hair_ai and restyle read the "style" parameter,
     * and sky_wizard reads "url", as a String. If the parameter or the params map is missing, the
     * value becomes an empty string. A value of another type throws ClassCastException at the
     * cast.
     */
    fun createProcessor(tool: ToolSpec, inputUri: Uri): BaseProcessor {
        return when (val id = tool.info().id) {
            "ai_skin" -> GaltaVikProcessor(
                context,
                apiService,
                imageStore,
                GaltaVik(inputUri)
            )

            "enhance_image" -> ImageEnhancer(
                context,
                config,
                apiService,
                imageStore,
                EnhanceImage(inputUri)
            )

            "remove_text" -> FileEraseUseCase(
                fileStore,
                imageStore,
                RemoveText(inputUri)
            )

            "remove_wire" -> ImageUploadTask(
                fileStore,
                imageStore,
                RemoveWire(inputUri)
            )

            "auto_light" -> StyleRequestTask(
                imageStore,
                apiService,
                AutoLight(
                    inputUri,
                    tool.params()?.get("style") as String? ?: ""
                )
            )

            "anime" -> AnimeStyleRepository(
                imageStore,
                apiService,
                AiArt(
                    inputUri,
                    tool.params()?.get("style") as String? ?: ""
                )
            )

            "remove_background" -> BackgroundRemovalRepository(
                cacheStore,
                apiService,
                imageStore,
                RemoveBg(inputUri)
            )

            "restoration" -> RestorationTask(
                imageStore,
                apiService,
                Restoration(inputUri)
            )

            "hair_ai" -> HairAiProcessor(
                imageStore,
                apiService,
                HairAi(
                    inputUri,
                    tool.params()?.get("style") as String? ?: ""
                )
            )

            "restyle" -> BackgroundItemBinding(
                imageStore,
                apiService,
                Restyle(
                    inputUri,
                    tool.params()?.get("style") as String? ?: ""
                )
            )

            "sky_wizard" -> SkyMaskEditor(
                imageStore,
                apiService,
                SkyWizard(
                    inputUri,
                    tool.params()?.get("url") as String? ?: ""
                )
            )

            "remove_object" -> EraseObjectUseCase(
                fileStore,
                imageStore,
                RemoveObject(inputUri)
            )

            else -> throw IllegalArgumentException("Unknown service: $id")
        }
    }

    /** Where [process] runs the tools: in the background, a failing tool failing only its own result. */
    private val runScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Runs [tool] on [inputUri] in the background. The result completes with the output image's
     * Uri (a bitmap output is saved to a temp file first), or null without an input or an output;
     * a failing tool fails the result with its exception.
     */
    fun process(tool: ToolSpec, inputUri: Uri?): Deferred<Uri?> = runScope.async {
        // A null uri completes with null before a processor is built, so the tool id is not
        // checked in that case.
        if (inputUri == null) return@async null
        // A new processor is built on every call. An unknown id throws inside async, so the
        // exception fails the returned Deferred rather than the caller. A Bitmap output is saved
        // to a temp file. A String output is decoded to a bitmap and then saved. Any other output,
        // including null, completes with null, and so does a failed save.
        when (val output = createProcessor(tool, inputUri).execute()) {
            is Uri -> output
            is Bitmap -> imageStore.saveTempBitmapWithDefaults(output)?.let { Uri.fromFile(File(it)) }
            is String -> imageStore.saveTempBitmapWithDefaults(output.decodeBitmap())?.let { Uri.fromFile(File(it)) }
            else -> null
        }
    }
}
