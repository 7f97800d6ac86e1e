package app.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

/** DrawScope.drawRoundRect with the colour as its packed value. */
internal fun DrawScope.drawRoundRect(color: Long, topLeft: Offset, size: Size, cornerRadius: CornerRadius, style: DrawStyle) =
    drawRoundRect(Color(color.toULong()), topLeft, size, cornerRadius, style)
