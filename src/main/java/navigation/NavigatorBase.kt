package navigation

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/** A navigator together with its state in the controller. */
class NavigatorBase(
    private val navigator: Navigator<NavDestination>,
    private val state: NavigatorHostState,
) {
    /** Navigates to [destination]; the destination navigated to, or null when the navigator did not navigate. */
    fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?): NavDestination? =
        navigator.navigate(destination, args, navOptions, null)

    fun state(): NavigatorHostState = state
}
