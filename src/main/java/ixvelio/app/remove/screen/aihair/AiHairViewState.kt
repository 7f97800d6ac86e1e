package ixvelio.app.remove.screen.aihair

import event.LoadingMessage
import ixvelio.app.remove.data.AIHairStyle

/**
 * State of the AI hair screen: the styles offered, the picked one, the results made so far (one per
 * style) and the shown one, the running request and the last failure.
 */
data class AiHairViewState(
    /** The working copy of the picked image. */
    val tempImagePath: String = "",
    val styles: List<AIHairStyle> = emptyList(),
    /** Loading the styles failed; the list offers a retry. */
    val stylesFailed: Boolean = false,
    val selectedStyle: AIHairStyle? = null,
    val results: List<AiHairResult> = emptyList(),
    val currentResult: AiHairResult? = null,
    /** Server id of the uploaded image, reused by later requests; empty until the first result. */
    val imageId: String = "",
    /** The running request, or null when none is running. */
    val loading: LoadingMessage? = null,
    val isFailed: Boolean = false,
    /** Whether the user has no subscription, so the unlock offer is shown. */
    val isPaywallVisible: Boolean = false,
    val showRefreshTooltip: Boolean = false,
    /** Seconds to wait after the server refused a request for coming too soon. */
    val rateLimitSeconds: Long? = null,
) {
    /** The result on screen, under the name the compare touch handler uses. */
    val result: AiHairResult? get() = currentResult
}

/** The picture made for [style], saved at [imagePath]; [imageId] is the server id of its source. */
data class AiHairResult(
    val style: AIHairStyle,
    val imagePath: String,
    val imageId: String,
) {
    /** The result image's file path. */
    val filePath: String get() = imagePath
}
