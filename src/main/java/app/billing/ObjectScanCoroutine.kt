/*
 * Sends a model's session id and original preview image to scanImageObjects.
 */
package app.billing

import ixvelio.app.remove.network.model.ScanObjectModel

private suspend fun ObjectRepository.objectScanCoroutine(scanModel: ScanObjectModel) =
    api.scanImageObjects(scanModel.sessionId, scanModel.originalPreviewImage)
