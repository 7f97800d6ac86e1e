/*
 * Per-asset record pairing an Asset with its concept index, whether background removal is needed,
 * and its current status.
 */
package app.editor.navigation

import assets.Asset
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import status.RemoveBgStatus

/**
 * removedImageData and error default to null, so a new record carries neither until one is
 * supplied.
 */
data class AssetProcessingState(
    val asset: Asset,
    val conceptIndex: Int,
    val needsRemoveBg: Boolean,
    val status: RemoveBgStatus,
    val removedImageData: RemovedImageData? = null,
    val error: String? = null,
)
