/*
 * Adapts Navigation Compose's NavHost so callers can supply each of the four transitions as a
 * NavTransition and the graph builder as a plain function taking the NavGraphBuilder; controller
 * and start destination pass through unchanged.
 */
package navhost

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import transition.NavTransition

/**
 * Navigation Compose's NavHost(navController, startDestination, transitions, builder) with the
 * transitions given as [NavTransition]s.
 */
@Composable
fun NavHost(
    navController: NavHostController,
    startDestination: String,
    enterTransition: NavTransition,
    exitTransition: NavTransition,
    popEnterTransition: NavTransition,
    popExitTransition: NavTransition,
    builder: (NavGraphBuilder) -> Unit,
) {
    // Each lambda runs with the transition scope as receiver and hands it to the NavTransition.
    // The result is cast to EnterTransition or ExitTransition, so a NavTransition returning
    // anything else throws ClassCastException when that transition runs.
    androidx.navigation.compose.NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = { enterTransition(this) as EnterTransition },
        exitTransition = { exitTransition(this) as ExitTransition },
        popEnterTransition = { popEnterTransition(this) as EnterTransition },
        popExitTransition = { popExitTransition(this) as ExitTransition },
        builder = { builder(this) },
    )
}
