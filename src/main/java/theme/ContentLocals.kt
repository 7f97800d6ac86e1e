package theme

import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/** Material (2) content locals. */
object ContentLocals {
    /** LocalContentColor. */
    @JvmField
    val CONTENT_COLOR: ProvidableCompositionLocal<Color> = LocalContentColor
}
