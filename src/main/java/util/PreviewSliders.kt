package util

import android.view.View
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo
import extensions.readTransformInfo as layerTransformInfo

/** [value] kept within [min]..[max] (the adjust slider's start value within its range). */
fun clampFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

/** Where this view sits now ([extensions.readTransformInfo]), under the package the preview imports it from. */
fun View.readTransformInfo(): NorviTraLayerTransformInfo = layerTransformInfo()
