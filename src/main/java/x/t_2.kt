@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package x

import androidx.compose.animation.core.durationScale
import kotlin.coroutines.CoroutineContext

/** Compose animation-core top-level functions under their shrunk holder (only the members the app calls). */
object t_2 {
    /** The animation duration scale of [context] (its MotionDurationScale, 1 when none is set). */
    @JvmStatic
    fun l(context: CoroutineContext): Float = context.durationScale
}
