/*
 * Makes navigation back stack entries from a plain Android Context by wrapping it in a NavContext
 * before calling NavBackStackEntry.create.
 */
package entries

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import androidx.navigation.internal.NavContext

/** Makes back stack entries (NavBackStackEntry.create). */
object BackStackEntryFactory {
    /**
     * Every other argument passes through as given, including a null arguments bundle or a null
     * view model store provider.
     */
    @JvmStatic
    fun create(
        context: Context,
        destination: NavDestination,
        arguments: Bundle?,
        hostLifecycleState: Lifecycle.State,
        viewModelStoreProvider: NavViewModelStoreProvider?,
    ): NavBackStackEntry =
        NavBackStackEntry.create(NavContext(context), destination, arguments, hostLifecycleState, viewModelStoreProvider)
}
