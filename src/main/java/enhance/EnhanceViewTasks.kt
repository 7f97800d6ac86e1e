package enhance

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ui.ErrorType
import ui.ShowError

/**
 * Shows the error message [messageRes] after a short pause; a newer message cancels this task
 * during the pause, so only the last of several quick failures is shown.
 */
class ShowMessageTask(
    private val viewModel: EnhanceViewModel,
    private val messageRes: Ref.IntRef,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300L)
        val type = if (messageRes.element == 2132018436) ErrorType.NETWORK else ErrorType.GENERIC
        viewModel.errorEvents.send(ShowError(type, viewModel.context2.getString(messageRes.element), null))
    }
}

/** Pastes the variant chosen for each face ([selection]: face id to variant) onto the source image. */
class ApplySelectionTask(
    private val viewModel: EnhanceViewModel,
    private val selection: Map<Int, Int>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cropFaces(selection)
    }
}

/** Shows the newly picked variant of the face [target]. */
class ApplyFaceSelectionTask(
    private val viewModel: EnhanceViewModel,
    private val target: FaceTarget,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showFace(target)
    }
}

/** Shows the whole image: the source as placeholder and the enhanced result over it. */
class ShowWholeImageTask(
    private val viewModel: EnhanceViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.placeholderState.emit(viewModel.sourcePath)
        viewModel.enhancedPathState.emit(viewModel.resultPath)
    }
}

/** Shows the face [target] with its current variant pasted onto the source image. */
class ShowFaceTask(
    private val viewModel: EnhanceViewModel,
    private val target: FaceTarget,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showFace(target)
    }
}
