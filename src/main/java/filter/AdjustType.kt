package filter

import android.graphics.PointF
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

/**
 * A GPUImage filter (jp.co.cyberagent.android.gpuimage) under the name these files give it: every
 * class of this package is the real GPUImage filter it extends (see GpuImageFilters.kt for the ones
 * the passport preview's adjust setters name); an adjust item holds one.
 */
interface AdjustType : types.AdjustType

/** GPUImage's plain filter (no change), as the selective editor's range item is built. */
class PlainFilter : GPUImageFilter(), AdjustType

/** The plain GPUImage filter, constructed as `AdjustType()`. */
fun AdjustType(): AdjustType = PlainFilter()

/** GPUImage's contrast filter at [contrast] (neutral 1). */
class ContrastType(contrast: Float) : GPUImageContrastFilter(contrast), AdjustType

/** GPUImage's white balance filter (warmth). */
class WarmthType : GPUImageWhiteBalanceFilter(), AdjustType

/** GPUImage's sharpen filter. */
class SharpnessType : GPUImageSharpenFilter(), AdjustType
