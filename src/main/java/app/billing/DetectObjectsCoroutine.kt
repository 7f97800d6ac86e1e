/*
 * Builds a scan model from an image file and sends it through scanRequestCoroutine. An error
 * result is passed back unchanged. On success, the detected objects are mapped against the image
 * bitmap and the suggested ids into a ScanResult.
 */
package app.billing

import java.io.File
import scan.ScanResult
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.ScanObjectModel

suspend fun ObjectRepository.detectObjectsCoroutine(filePath: File) =
    ScanObjectModel().apply {
        setOriginalPreviewImage(filePath)
    }.let { scanModel ->
        when (val scanResponse = com.facebook.internal.L_2.j0 { scanRequestCoroutine(scanModel) }) {
            is CustomResult.Error -> {
                scanResponse
            }

            is CustomResult.Success -> {
                // The bitmap is decoded from the same file the request sent.
                val bitmap = ImageUtils.loadBitmap(filePath.path)
                val objects = scanResponse.data.objects
                val categoryIds = scanResponse.data.suggestObjectIds
                val objectList =
                    mapDetectedObjects(bitmap, objects, categoryIds.orEmpty().toList())
                val sessionId = scanResponse.data.sessionId
                // The last flag is true only when the response suggested at least one id; null ids
                // become an empty list.
                CustomResult.Success(
                    ScanResult(
                        sessionId,
                        objectList,
                        categoryIds.orEmpty(),
                        null,
                        !categoryIds.isNullOrEmpty()
                    )
                )
            }
        }
    }
