package app.remove.bindings

import imagecache.DegraderLoader
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the before and after images named by their cache keys, then shows them in [slider]:
 * the before image first, the result over it. Nothing changes when either image cannot be fetched.
 */
class ShowBeforeAfterSlider(
    private val slider: BeforeAfterImageSlider,
    private val loader: DegraderLoader,
    private val beforeKey: String,
    private val afterKey: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val before = loader.fetch(slider.context, beforeKey) ?: return
        val after = loader.fetch(slider.context, afterKey) ?: return
        slider.setBeforeImage(before.path)
        slider.setImage(after.path, true)
    }
}
