package enhanceflow

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import screenstate.ErrorDialogType

/** Shows the enhance screen's server error dialog when the result cannot be laid out in the slider. */
class EnhanceErrorBlock(
    private val activity: EnhanceImageActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showErrorDialog(ErrorDialogType.SERVER, null, null)
    }
}
