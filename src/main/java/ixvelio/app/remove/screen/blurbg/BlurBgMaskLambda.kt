package ixvelio.app.remove.screen.blurbg

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Applies the mask the mask editor returned (a_2 case 21) on the view model's scope. */
class BlurBgMaskLambda(
    private val viewModel: BlurBgViewModel,
    private val maskUri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.applyMask(maskUri)
    }
}
