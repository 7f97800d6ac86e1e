package E3

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

/** Steps used to walk navigation graphs. */
object DestinationSteps {
    /** From a graph to its start destination; null once a plain destination is reached. */
    @JvmField
    val nextStart: (NavDestination) -> NavDestination? = { destination ->
        if (destination is NavGraph) destination.findNode(destination.startDestinationId) else null
    }
}
