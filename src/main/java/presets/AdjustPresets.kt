package presets

import filters.BrightnessAdjustType
import filters.ContrastAdjustType
import filters.SaturationAdjustType
import filters.SharpenAdjustType
import filters.VignetteAdjustType
import filters.WarmthAdjustType
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustItem

/** The layer editor's adjust menu entries. */
object AdjustPresets {
    /** AdjustItem's mask bits: 16 makes the slider start at -100, 32 ends it at 100, 64 defaults it to 0. */
    private const val SIGNED = 16 or 32 or 64
    private const val UNSIGNED = 32 or 64

    /** A fresh list (each item holds its own filter and value), in menu order. */
    fun defaultItems(): List<AdjustItem> = listOf(
        AdjustItem("Brightness", BrightnessAdjustType(), R.string.adjust_brightness, R.drawable.ic_adjust_brightness, 0f, 0f, SIGNED),
        AdjustItem("Contrast", ContrastAdjustType(), R.string.adjust_contrast, R.drawable.ic_adjust_contrast, 0f, 0f, SIGNED),
        AdjustItem("Saturation", SaturationAdjustType(), R.string.adjust_saturation, R.drawable.ic_adjust_saturation, 0f, 0f, SIGNED),
        AdjustItem("Warmth", WarmthAdjustType(), R.string.adjust_warmth, R.drawable.ic_adjust_warmth, 0f, 0f, SIGNED),
        AdjustItem("Vignette", VignetteAdjustType(), R.string.adjust_vignette, R.drawable.ic_adjust_vignette, 0f, 0f, UNSIGNED),
        AdjustItem("Sharpness", SharpenAdjustType(), R.string.adjust_sharpness, R.drawable.ic_adjust_sharpness, 0f, 0f, UNSIGNED),
    )
}
