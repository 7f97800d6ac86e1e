/*
 * Wraps navigation-compose's composable registration in one static helper that takes the graph
 * builder, route, optional argument list and content.
 */
package app.routing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/** Navigation-graph helpers of the compose screens. */
object CoroutineUtils {
    /** Registers a composable destination for [route] (navigation-compose's `composable`). */
    @JvmStatic
    fun addDestination(
        builder: NavGraphBuilder,
        route: String,
        arguments: List<NamedNavArgument>?,
        content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    ) {
        // A null argument list registers the route with no arguments; content is passed by name so
        // the composable parameters before it keep their defaults.
        builder.composable(route, arguments ?: emptyList(), content = content)
    }
}
