/*
 * Draws one navigation destination. Kind 0 draws the activity's HomeScreen and any other kind
 * draws its DetailScreen, each given the stored navigator and the composer cast from the third
 * argument. The scope, entry and changed arguments are ignored, a fixed 0 is passed instead, and
 * Unit is returned.
 */
package app.passport.ui2

import E3.P_2
import androidx.compose.runtime.Composer
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity

class HomeNavGraphBuilder(
    val activity: NorviTraHomeComposeActivity,
    val navigator: P_2,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(
        scope: Any?,
        entry: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                activity.HomeScreen(
                    navigator,
                    composer as Composer,
                    0,
                )
            }
            else -> {
                activity.DetailScreen(
                    navigator,
                    composer as Composer,
                    0,
                )
            }
        }
        return Unit
    }
}
