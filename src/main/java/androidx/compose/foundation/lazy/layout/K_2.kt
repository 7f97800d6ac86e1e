package androidx.compose.foundation.lazy.layout

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import app.editor.bindings.ListenerHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * LazyLayoutScrollDeltaBetweenPasses' launched block (obfuscated name) for an animation that was
 * kept running (the delta was added to the running animation): animates the scroll delta held by [holder] back to 0.
 */
class K_2(
    private val holder: ListenerHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val state = holder.target as AnimationState<Float, AnimationVector1D>
        state.animateTo(0f, spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = 0.5f), true)
    }
}
