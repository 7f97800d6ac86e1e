package app.billing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import api.AiSkinApi
import imaging.BitmapDecoder
import ixvelio.app.remove.network.model.SelectiveDetectedEntity
import ixvelio.app.remove.screen.selective.AutoSelection
import ixvelio.app.remove.screen.selective.CornerShapeType
import ixvelio.app.remove.screen.selective.SelectiveEntity
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import segmentation.SegmentEntityType
import segmentation.SegmentItem
import Te.ImageActionHandler

/**
 * Finds the selectable entities of an image for the selective editor: the image goes to the
 * segmentation endpoint, and each entity it answers (box and mask) becomes an auto selection at
 * the centre of its box.
 */
class SelectiveSegmenter(
    val appContext: Context,
    val api: AiSkinApi,
    val imageUtils: ImageUtils,
    val actionHandler: ImageActionHandler,
) {
    /** The auto selections of the image at [uri]; throws when the image or the request fails. */
    suspend fun loadSegments(uri: Uri): List<SelectiveEntity> {
        val source = withContext(Dispatchers.IO) { imageUtils.decodeSampledBitmap(uri, UPLOAD_SIZE) }
            ?: throw IllegalArgumentException("Cannot decode $uri")
        val file = imageUtils.createTempImageFile()
        withContext(Dispatchers.IO) { imageUtils.compressUriToFile(uri, UPLOAD_SIZE, file) }
        val part = MultipartBody.Part.createFormData(
            "image", file.name, file.asRequestBody("image/jpeg".toMediaType())
        )
        val entities = api.segmentSelective(part).detectedEntities
        val found = ArrayList<SelectiveEntity>()
        fun addAll(list: List<SelectiveDetectedEntity>?, type: SegmentEntityType) {
            list.orEmpty().forEachIndexed { index, entity ->
                toSelection(source, entity, type, index)?.let(found::add)
            }
        }
        addAll(entities.fgEntities, SegmentEntityType.OBJECT)
        addAll(entities.faces, SegmentEntityType.PERSON)
        addAll(entities.bgEntities, SegmentEntityType.SCENE)
        return found
    }

    /** One entity as an auto selection, or null when its box or mask is missing. */
    private fun toSelection(
        source: Bitmap,
        entity: SelectiveDetectedEntity,
        type: SegmentEntityType,
        index: Int,
    ): SelectiveEntity? {
        val box = entity.box?.takeIf { it.size >= 4 } ?: return null
        val mask = BitmapDecoder.decodeBase64(entity.mask) ?: return null
        val rect = Rect(box[0].toInt(), box[1].toInt(), box[2].toInt(), box[3].toInt())
        val item = SegmentItem(type, index, rect, source, mask)
        return AutoSelection(
            UUID.randomUUID(),
            rect.exactCenterX() / source.width,
            rect.exactCenterY() / source.height,
            // Every adjustment starts neutral (in slider units), so a selection not yet edited changes nothing.
            CornerShapeType.entries.associate { it.key to if (it == CornerShapeType.Range) 50f else 0f },
            CornerShapeType.Brightness,
            item,
            0.5f,
        )
    }

    private companion object {
        /** Longest side of the image sent for segmentation. */
        const val UPLOAD_SIZE = 1536
    }
}
