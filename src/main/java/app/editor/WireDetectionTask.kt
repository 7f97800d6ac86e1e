package app.editor

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

class WireDetectionTask(private val viewModel: EditorViewModel) : suspend (CoroutineScope) -> Unit {

    /** The form the screen launches it in; the continuation slot of the compiled lambda is unused. */
    constructor(viewModel: EditorViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()


    /**
     * Runs one wire scan: marks loading, prepares the input, calls the erase API, then stores
     * either the mask or an empty result and sets the panel state.
     */
    suspend fun run() {
        // 1. Cập nhật trạng thái bắt đầu quét
        viewModel.removeTextWireState.update {
            it.copy(
                loadingMessageRes = R.string.removed_text_scanning,
                hasError = false
            )
        }

        // 2. Xử lý ảnh đầu vào trên luồng IO
        val currentUri = viewModel.uiState.value.inputUri
        withContext(Dispatchers.IO) {
            viewModel.detectWireInput(currentUri)
        }

        // Read after detectWireInput returns, so the scan uses the session id that call left in
        // the state rather than one captured earlier.
        val sessionId = viewModel.removeTextWireState.value.eraseSessionId

        // 3. Gọi API quét dây
        val result = withContext(Dispatchers.IO) {
            viewModel.eraseApi.eraseWire(sessionId)
        }

        when (result) {
            is CustomResult.Success -> {
                val scannedState = result.data
                val finalState = if (scannedState.hasWire) {
                    // An empty maskData string counts as no mask, so decodeBitmap is only called
                    // on non-empty data and the bitmap stays null otherwise.
                    val decoded = scannedState.maskData?.ifEmpty { null }
                    val maskBitmap = decoded?.let { viewModel.context.decodeBitmap(it) }
                    // The raw mask data is kept beside the decoded bitmap, even when decoding was
                    // skipped.
                    ScannedMask(maskBitmap, scannedState.maskData)
                } else {
                    PremiumDialogCallback.EMPTY // Không tìm thấy dây
                }

                // Cập nhật kết quả quét và tắt Loading
                viewModel.removeTextWireState.update {
                    it.copy(
                        eraseSessionId = scannedState.sessionId,
                        wireEraseState = finalState,
                        loadingMessageRes = null
                    )
                }

                // Cập nhật trạng thái của Panel
                viewModel.panelState.update {
                    // Follows hasWire alone, so a found wire with no usable mask still shows
                    // SUGGESTION_FOUND.
                    if (scannedState.hasWire) EditorPanelState.SUGGESTION_FOUND else EditorPanelState.NO_WIRE_DETECTED
                }
            }

            is CustomResult.Error -> {
                // Xử lý lỗi và tắt Loading state
                viewModel.handleApiError(result.errorCode, AiProcessingSource.WIRE_DETECTION)
                // Loading is cleared on both branches; without this the scanning message would
                // stay up after a failure.
                viewModel.removeTextWireState.update { it.copy(loadingMessageRes = null, hasError = true) }
            }
        }
    }
}
