package w

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/** Compose's AnimatedContentTransitionScope (a navigation destination's transition scope) under its shrunk name. */
typealias r_2 = AnimatedContentTransitionScope<*>

/** SlideDirection from its int value (Left 0, Right 1, Up 2, Down 3, Start 4, End 5). */
private fun slideDirection(value: Int): SlideDirection = when (value) {
    0 -> SlideDirection.Left
    1 -> SlideDirection.Right
    2 -> SlideDirection.Up
    3 -> SlideDirection.Down
    4 -> SlideDirection.Start
    else -> SlideDirection.End
}

/** slideIntoContainer in its compiled default form: the direction as its int value, default spec and offset. */
fun h(scope: r_2, direction: Int): EnterTransition = scope.slideIntoContainer(slideDirection(direction))

/** slideOutOfContainer in its compiled default form: the direction as its int value, default spec and offset. */
fun i(scope: r_2, direction: Int): ExitTransition = scope.slideOutOfContainer(slideDirection(direction))
