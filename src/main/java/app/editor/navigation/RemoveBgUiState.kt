/*
 * Holds the overall background-removal progress: a processing flag, the per-asset records, an
 * error flag and a completion flag. They default to false and an empty list.
 */
package app.editor.navigation

import com.bytedance.sdk.component.adexpress.dynamic.LyTA.GjNgHrmAwdO

/**
 * hasError and allCompleted are stored independently; nothing here derives them from
 * assetsProcessing.
 */
data class RemoveBgUiState(
    val isProcessing: Boolean = false,
    val assetsProcessing: List<AssetProcessingState> = emptyList(),
    val hasError: Boolean = false,
    val allCompleted: Boolean = false,
) {
    /**
     * Lists the four fields in declaration order, then appends GjNgHrmAwdO.hlHt after the last
     * one.
     */
    override fun toString(): String =
        "RemoveBgUiState(isProcessing=" + isProcessing + ", assetsProcessing=" + assetsProcessing +
            ", hasError=" + hasError + ", allCompleted=" + allCompleted + GjNgHrmAwdO.hlHt
}
