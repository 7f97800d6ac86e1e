package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose's background modifiers (BackgroundKt) under their obfuscated names, in their compiled form. */
object a_2 {

    /** Modifier.background(brush, shape, alpha = 1); mask bit 2 leaves the shape at RectangleShape. */
    @JvmStatic
    fun a(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape)
}
