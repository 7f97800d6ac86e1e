package navhost

import android.os.Bundle
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavHostController

/** Saves a nav controller's state into a Bundle, the save half of its Saver. */
enum class ErrorKind : (SaverScope, NavHostController) -> Bundle? {
    FRAGMENT_LAYOUT_INFLATE;

    override fun invoke(scope: SaverScope, controller: NavHostController): Bundle? = controller.saveState()
}
