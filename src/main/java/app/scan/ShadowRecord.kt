package app.scan

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush

/** A shadow layer to paint: the brush it is filled with and how it blends with what lies below. */
class ShadowRecord(@JvmField val paint: Brush, val blendMode: BlendMode = BlendMode.SrcOver)
