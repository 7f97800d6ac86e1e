/*
 * Saves the bitmap to a temp file and sends it, with the device language, to analyzeImage. It then
 * reads the streamed body line by line, turning each line into ToolGroups with the remote-config
 * styles. Groups are emitted as InProgress and also gathered, and one SuccessResult with all of
 * them follows once the body is exhausted. A failed save, an unsuccessful response, a missing body
 * or any other exception ends the flow with a single ErrorResult.
 */
package app.editor.state

import android.graphics.Bitmap
import app.billing.ImageUtils
import app.billing.RemoteConfig
import app.logging.AppLogger
import app.tools.ToolGroup
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun AnalyticsTracker.styleStream(image: Bitmap): Flow<EditorEvent> = flow {
    try {
        val imagePart = ImageUtils.saveTempBitmapWithDefaults(this@styleStream.context, image)
            ?.let { kotlin.jvm.internal.l_2.u0(File(it), "input_image") }
            ?: run {
                emit(ErrorResult("Error saving image"))
                // Leaves the flow builder right after the error, so nothing further is emitted.
                return@flow
            }

        // This is the language code of the default locale, such as "en" for an English locale.
        val lang = Locale.getDefault().language
        val styles = RemoteConfig.getStyles()

        val response = this@styleStream.api.analyzeImage(imagePart, lang)
        if (!response.isSuccessful) {
            emit(ErrorResult("Error analyzing image: ${response.message()}"))
            return@flow
        }

        val body = response.body()
        if (body == null) {
            emit(ErrorResult("No response body"))
            return@flow
        }

        val aggregated = ArrayList<ToolGroup>()

        // Each non-blank line of the streamed body is parsed and emitted as soon as it arrives
        body.byteStream().bufferedReader(Charsets.UTF_8).useLines { lines ->
            lines.forEach { line ->
                if (line.isBlank()) return@forEach
                try {
                    val items = this@styleStream.parseLine(line, styles)
                    if (items.isNotEmpty()) {
                        aggregated.addAll(items)
                        // Lines that parse to an empty list emit nothing and add nothing to
                        // aggregated.
                        emit(InProgress(items))
                    }
                } catch (e: CancellationException) {
                    // This is rethrown so that the per-line catch does not swallow cancellation
                    // and keep reading the stream.
                    throw e
                } catch (e: Exception) {
                    // A line that fails to parse is logged and skipped, and the remaining lines
                    // are still read.
                    AppLogger.error(e)
                }
            }
        }

        // Holds every parsed group in arrival order, and may be empty.
        emit(SuccessResult(aggregated))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLogger.error(e)
        // Falls back to "Unknown error" when the exception has no message.
        emit(ErrorResult(e.message ?: "Unknown error"))
    }
}
