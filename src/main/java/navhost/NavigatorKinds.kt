package navhost

import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavigatorProvider

/** Navigation-compose's navigator of composable destinations. */
typealias BackStackCallback = androidx.navigation.compose.ComposeNavigator

/** Navigation-compose's navigator of dialog destinations. */
typealias FragmentTransitionRunner = androidx.navigation.compose.DialogNavigator

/** The navigator of nested graphs, over the controller's own [provider]. */
class FragmentStateCallback(provider: NavigatorProvider) : NavGraphNavigator(provider)
