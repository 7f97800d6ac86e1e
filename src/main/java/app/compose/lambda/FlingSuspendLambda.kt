/*
 * Starts a fling by passing the owner's scrolling logic and the packed velocity to a gestures
 * helper.
 */
package app.compose.lambda

import geometry.PackedOffset

class FlingSuspendLambda(val owner: ScrollableNode) : suspend (PackedOffset) -> Any? {
    override suspend fun invoke(velocity: PackedOffset): Any? {
        val scrollingLogic = owner.scrollingLogic
        return androidx.compose.foundation.gestures.a_2.a(scrollingLogic, velocity)
    }
}
