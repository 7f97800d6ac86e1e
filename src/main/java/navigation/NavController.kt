package navigation

import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

/** Navigation's NavHostController, the controller a NavHost drives. */
typealias NavController = NavHostController

/** A navigator that a controller's provider can hold. */
typealias BridgeMessage = Navigator<*>

/** The controller's navigators. */
val NavHostController.callbacks: NavigatorProvider
    get() = navigatorProvider

fun NavigatorProvider.add(navigator: Navigator<*>) {
    addNavigator(navigator)
}
