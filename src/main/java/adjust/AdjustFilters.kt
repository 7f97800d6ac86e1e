package adjust

import filters.BrightnessFilter
import filters.ContrastFilter
import filters.SaturationFilter
import filters.SharpnessFilter
import filters.VignetteFilter
import filters.WarmthFilter
import gpufilter.FilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import model.AdjustmentItem

/*
 * The photo editor's adjust menu as GPU filters: each item whose value differs from its default
 * becomes the GPUImage filter of its adjustment type, the slider's share of its range (-1..1 around
 * the default) scaled to the filter's range.
 */

/** True when any item is set away from its default. */
fun List<AdjustmentItem>.hasAdjustments(): Boolean = any { it.value != it.defaultValue }

/** The changed items' filters in menu order, as one group. */
fun List<AdjustmentItem>.toFilterGroup(): FilterGroup =
    FilterGroup(filter { it.value != it.defaultValue }.mapNotNull { it.toGpuFilter() })

/** The item's value as a share of its range on its side of the default: -1 at min, 0 at default, 1 at max. */
private fun AdjustmentItem.share(): Float = when {
    value > defaultValue && maxValue > defaultValue -> (value - defaultValue) / (maxValue - defaultValue)
    value < defaultValue && defaultValue > minValue -> (value - defaultValue) / (defaultValue - minValue)
    else -> 0f
}

private fun AdjustmentItem.toGpuFilter(): GPUImageFilter? {
    val t = share()
    return when (val type = adjustmentType) {
        is BrightnessFilter -> GPUImageBrightnessFilter(t * 0.5f)
        is ContrastFilter -> GPUImageContrastFilter(type.contrast * (1f + t * 0.5f))
        is SaturationFilter -> GPUImageSaturationFilter(1f + t)
        is WarmthFilter -> GPUImageWhiteBalanceFilter(5000f + t * 2000f, 0f)
        // The vignette's dark edge grows inwards (its start moves from the end towards its own start) as the value rises.
        is VignetteFilter -> if (t > 0f) {
            GPUImageVignetteFilter(type.center, type.color, type.end - (type.end - type.start) * t, type.end)
        } else null
        is SharpnessFilter -> GPUImageSharpenFilter(t * 4f)
        else -> null
    }
}
