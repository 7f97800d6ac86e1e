package navigation

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavViewModelStoreProvider

/**
 * A NavController with the host pieces its new back stack entries need: the context, the host's
 * lifecycle and the store of the entries' view models.
 */
class NavControllerCore(
    val controller: NavController,
    val context: Context,
    private val hostLifecycleOwner: LifecycleOwner?,
    val viewModel: NavViewModelStoreProvider?,
) {
    fun graph(): NavGraph = controller.graph

    fun currentDestination(): NavDestination? = controller.currentDestination

    /** The host's lifecycle state; entries made before a host is set start INITIALIZED. */
    fun hostLifecycleState(): Lifecycle.State =
        hostLifecycleOwner?.lifecycle?.currentState ?: Lifecycle.State.INITIALIZED
}
