package app.editor.state

import android.net.Uri
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The withContext block of [GaltaVikProcessor.execute]: runs the AI skin block [PassportPhotoCoroutine]
 * (a size-capped temp copy of the input's image through [GaltaVikProcessor.applyGaltaVik]).
 */
class ApplyGaltaVikJob(private val processor: GaltaVikProcessor) : suspend (CoroutineScope) -> Uri? {
    override suspend fun invoke(scope: CoroutineScope): Uri? =
        suspendCoroutineUninterceptedOrReturn { completion ->
            // The first frame is only the block's factory: invoke creates the frame bound to completion.
            PassportPhotoCoroutine(processor, null).invoke(scope, completion)
        }
}
