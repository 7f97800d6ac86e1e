/*
 * Drives a width value. When offline or hidden it resets to 50; otherwise, after 400 ms, it runs
 * from 100 down to 30 over 1000 ms, then back up to 50 over 300 ms.
 */
package app.editor.compose

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun loadingAnimation(
    isOnline: Boolean,
    isVisible: Boolean,
    fillMaxWidth: MutableFloatState,
    animationCompleted: MutableState<Boolean>
) {
    if (!isOnline || !isVisible) {
        fillMaxWidth.floatValue = 50f
        animationCompleted.value = false
    } else {
        delay(400L)
        animate(100f, 30f, animationSpec = tween(1000, easing = x.z_2.a), block = ValueSetter(fillMaxWidth, 0))
        animate(30f, 50f, animationSpec = tween(300, easing = x.z_2.b), block = ValueSetter(fillMaxWidth, 1))
        // Set only after both animations finish.
        animationCompleted.value = true
    }
}
