package app.editor.state

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/** The withContext block of [GaltaVikProcessor.execute]: runs the AI skin tool on the input's image. */
class ApplyGaltaVikJob(private val processor: GaltaVikProcessor) : suspend (CoroutineScope) -> Uri? {
    override suspend fun invoke(scope: CoroutineScope): Uri? =
        processor.applyGaltaVik((processor.params as GaltaVikParams).inputUri)
}
