package ixvelio.app.remove.screen.crop

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** The crop screen's image flow ([CropViewModel.uiState]'s source): the picked image the screen was opened with. */
class CropUriFlowBlock(
    private val viewModel: CropViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (FlowCollector<Uri>, Continuation<Unit>) -> Any? {
    override fun invoke(collector: FlowCollector<Uri>, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { collector.emitAll(viewModel.input) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}
