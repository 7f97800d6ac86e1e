/*
 * Draws the login screen for a route entry. It passes onClose, the view model and a back action to
 * ImageStateHelper.LoginContent. The back action is a ClosePlaceholder of kind 0, remembered in
 * the composer and rebuilt only when the controller changes.
 */
package app.screen

import androidx.compose.runtime.H
import androidx.compose.runtime.T
import androidx.compose.runtime.e0
import androidx.compose.runtime.i
import androidx.compose.runtime.p
import animation.ContentScope
import navigation.RouteController
import navigation.RouteEntry
import screens.ImageStateHelper

class LoginScreenComposable(
    private val onClose: () -> Unit,
    private val navigator: RouteController,
    private val state: LoginViewModel
) : (ContentScope, RouteEntry, androidx.compose.runtime.o_2, Int) -> Unit {
    override fun invoke(scope: ContentScope, it: RouteEntry, composer: androidx.compose.runtime.o_2, flags: Int) {
        composer.T(467669224)
        val navController = navigator
        val controller = navController
        val changed = composer.i(controller)
        val nextValue = composer.H()
        // Reuse the remembered back action unless the controller changed
        val invoke = if (changed || nextValue == androidx.compose.runtime.k.a) {
            ClosePlaceholder(controller, 0).also(composer::e0)
        } else {
            nextValue
        }
        // This ends the group started by T; the two must stay balanced.
        composer.p(false)
        ImageStateHelper.LoginContent(onClose, invoke as () -> Unit, state, null, composer, 0)
        return Unit
    }
}
