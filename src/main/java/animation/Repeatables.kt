@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package animation

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.infiniteRepeatable

/** Compose's infiniteRepeatable in its compiled default form. */
object Repeatables {
    /**
     * infiniteRepeatable(animation, RepeatMode.Restart, initialStartOffset): [initialStartOffset] is a
     * packed StartOffset; bit 4 of [defaults] means it was left at its default (no offset).
     */
    @JvmStatic
    fun <T> infinite(animation: DurationBasedAnimationSpec<T>, initialStartOffset: Long, defaults: Int): InfiniteRepeatableSpec<T> {
        val offset = if ((defaults and 4) != 0) StartOffset(0) else StartOffset(initialStartOffset)
        return infiniteRepeatable(animation, RepeatMode.Restart, offset)
    }
}
