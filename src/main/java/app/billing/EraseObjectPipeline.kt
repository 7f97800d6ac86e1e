/*
 * Builds an erase request from the session, an optional original image, up to four optional masks
 * and the detected objects the caller selects. It sends the request through EraseObjectRequest and
 * turns a successful reply into an EraseResult. Masks given as Bitmaps are written out as PNG
 * files, and masks given as Base64 strings are decoded to files, before being set on the model.
 * One filtered object list feeds both the request's mask objects and the mask ids returned with
 * the result, so the two always describe the same objects.
 */
package app.billing

import android.graphics.Bitmap
import app.erase.EraseResult
import app.imaging.BitmapDecoder
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.EraseObjectModel
import ixvelio.app.remove.network.model.MaskObject

class EraseObjectPipeline(
    private val sessionId: String,
    private val originalImage: Bitmap?,
    private val repository: ObjectRepository,
    private val maskBase: String?,
    private val maskBrush: Bitmap?,
    private val maskText: String?,
    private val maskWire: String?,
    private val invokeSd: Boolean,
    private val originalSessionId: String?,
    private val detectObjects: List<DetectObjectModel>,
    private val requiredMaskIds: List<String>,
    private val excludedMaskIds: List<String>
) {

    suspend operator fun invoke(): CustomResult<EraseResult> {
        val model = EraseObjectModel().apply {
            setInvokeSd(this@EraseObjectPipeline.invokeSd)
            setOriginalSessionId(this@EraseObjectPipeline.originalSessionId)
            setSessionId(this@EraseObjectPipeline.sessionId)
            // The original image is written out only when sessionId is empty; with any non-empty
            // sessionId it is not attached, even if one was supplied.
            if (this@EraseObjectPipeline.sessionId.isEmpty()) this@EraseObjectPipeline.originalImage?.let {
                setOriginalPreviewImage(
                    repository.imageUtils.savePngFile(it, "erase_bitmap"))
            }
            this@EraseObjectPipeline.maskBase?.let { setMaskBase(repository.imageUtils.decodeBase64ToFile(it, "mask_base")) }
            this@EraseObjectPipeline.maskBrush?.let {
                setMaskBrush(repository.imageUtils.savePngFile(
                    it,
                    "mask_brush"
                ))
            }
            this@EraseObjectPipeline.maskText?.let { setMaskText(repository.imageUtils.decodeBase64ToFile(it, "mask_text")) }
            this@EraseObjectPipeline.maskWire?.let { setMaskWire(repository.imageUtils.decodeBase64ToFile(it, "mask_wire")) }
        }

        // Keeps the objects whose requiredMaskId appears in requiredMaskIds, then drops any whose
        // maskId is listed in excludedMaskIds.
        val filteredObjects = detectObjects
            .filter { it.requiredMaskId in requiredMaskIds }
            .let { filtered ->
                filtered + emptyList<DetectObjectModel>()
                    .filter { it.maskId.isNullOrEmpty() || it.requiredMaskId !in requiredMaskIds }
            }
            .filter { it.maskId !in excludedMaskIds }

        val maskObjects = filteredObjects
            .map { obj ->
                MaskObject(
                    box = obj.box.toList().map { it.toFloat().toInt() },
                    mask = obj.mask
                )
            }

        // When no objects survive the filtering, mask objects are not set on the model at all.
        maskObjects.takeIf { it.isNotEmpty() }?.let {
            model.setMaskObjects(it)
        }

        val response = EraseObjectRequest(repository, model)()
        return when (response) {
            is CustomResult.Error -> response.forward()
            is CustomResult.Success -> {
                // Null mask ids are skipped, and the bitmap is null when the reply carries no
                // edited image.
                val maskIds = filteredObjects.mapNotNull { it.maskId }
                val bitmap = response.data.editedImage?.image
                    ?.let { BitmapDecoder.decode(repository.context, it) }
                CustomResult.Success(EraseResult(response.data, maskIds, bitmap))
            }
        }
    }
}
