package app.editor

import adjust.toFilterGroup
import android.content.Context
import android.graphics.Bitmap
import app.util.createAdjustments
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustItem
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import util.AdjustItemFinder

/* The names the editor's export step (lutFilterApplier) uses, joined to the classes they stand for. */
typealias ImageLoader = app.util.ImageLoader
typealias AppLogger = logging.AppLogger
typealias ImageUtils = app.billing.ImageUtils
typealias RemoteConfig = app.billing.RemoteConfig
typealias AdjustmentController = gpufilter.AdjustmentController

/** One GPU step of an export: the LUT, or the group of the changed adjustments. */
typealias Adjustment = GPUImageFilter

/** An export's steps, run one after another on the photo (the LUT first). */
class LutFilter(adjustments: List<Adjustment>) : GPUImageFilterGroup(adjustments)

/** Renders photos through [filter] with GPUImage. */
class ImageProcessor(context: Context) {
    private val gpuImage = GPUImage(context)
    var filter: GPUImageFilter? = null

    /** [bitmap] with [filter] applied; with [recycle] the input is freed once a new bitmap is made. */
    fun process(bitmap: Bitmap?, recycle: Boolean): Bitmap? {
        if (bitmap == null) return null
        gpuImage.setFilter(filter ?: GPUImageFilter())
        val result = gpuImage.getBitmapWithFilterApplied(bitmap)
        if (recycle && result != null && result !== bitmap) bitmap.recycle()
        return result
    }

    fun release() = gpuImage.deleteImage()
}

/** The editor's adjustments at their defaults, as the export step sets them from a state. */
val EditorViewModel.adjustValues: List<AdjustItem> get() = createAdjustments()

/** These adjustments set to [state]'s values, as one GPU step of the ones changed. */
fun List<AdjustItem>.find(state: AdjustState): Adjustment {
    for ((id, value) in state.adjustValues) AdjustItemFinder.find(id, this)?.value = value
    return toFilterGroup()
}

/** The LUT image's address, under the getter name the export step calls. */
fun LUTItem.getLutUrl(): String = lutUrl
