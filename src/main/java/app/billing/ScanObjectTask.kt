/*
 * Requests an object scan for a session's preview image, passing the device's current language.
 */
package app.billing

import java.util.Locale
import ixvelio.app.remove.network.model.ScanObjectModel

class ScanObjectTask(
    private val manager: EraseApi,
    private val scanObject: ScanObjectModel,
) {
    suspend fun scan(): Any? =
        manager.api.requestScan(
            lang = Locale.getDefault().language,
            sessionId = scanObject.sessionId,
            originalPreviewImage = scanObject.originalPreviewImage,
        )
}
