package enhance

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the source image sizes and path for the enhance screen (see [loadInitialSizes]). */
class LoadTask(
    private val viewModel: EnhanceViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadInitialSizes()
    }
}

/** Enhances the image at scale [model], again even when cached if [isRetry] (see [enhanceImage]). */
class EnhanceTask(
    private val viewModel: EnhanceViewModel,
    private val model: Int,
    private val isRetry: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.enhanceImage(model, isRetry)
    }
}
