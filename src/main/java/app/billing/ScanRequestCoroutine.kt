/*
 * Sends a scan model's session id and original preview image to the object scan, tagged with the
 * device's default language code.
 */
package app.billing

import ixvelio.app.remove.network.model.ScanObjectModel
import java.util.Locale

suspend fun ObjectRepository.scanRequestCoroutine(scanModel: ScanObjectModel) =
    api.scanObjects(
        languageCode = Locale.getDefault().language,
        sessionId = scanModel.sessionId,
        imageFile = scanModel.originalPreviewImage
    )
