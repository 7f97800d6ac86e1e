package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Rect
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body that crops the image and its mask to [rect] again (the retry of a failed crop).
 * [completion] is the continuation slot of the compiled form; callers pass null.
 */
class ApplyCropTask(
    private val rect: Rect?,
    private val viewModel: CropViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.crop(rect)
    }
}
