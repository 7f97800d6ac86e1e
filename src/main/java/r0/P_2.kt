package r0

import androidx.compose.ui.graphics.SolidColor

/** Compose's SolidColor brush under its obfuscated name, built from a packed colour (see graphics.SolidFill). */
fun P_2(color: Long): SolidColor = graphics.SolidFill(color)
