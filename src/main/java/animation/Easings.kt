package animation

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/** Compose's easing curves under the names callers use. */
object Easings {
    @JvmField
    val linear: Easing = LinearEasing
}
