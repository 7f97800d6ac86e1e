package transition

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * The screen transitions of a navigation graph: kind 1 slides a new screen in from the end, 2
 * slides the old one out to the start, 3 slides the previous screen back in from the start on
 * back, 4 slides the popped one out to the end. They give EnterTransition (1, 3) or
 * ExitTransition (2, 4).
 */
class NavTransition(private val kind: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any = when (kind) {
        1 -> scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(DURATION_MILLIS))
        2 -> scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(DURATION_MILLIS))
        3 -> scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(DURATION_MILLIS))
        4 -> scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(DURATION_MILLIS))
        else -> throw IllegalArgumentException("Unknown transition kind $kind")
    }

    private companion object {
        const val DURATION_MILLIS = 300
    }
}
