package navhost

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavHostController
import app.viewutil.OffsetHolder

/** The restore half of a nav controller's Saver: a new controller for [context] given the saved [state]. */
class ControllerRestorer(private val context: Context, private val kind: Int) : (Bundle) -> NavHostController {
    override fun invoke(state: Bundle): NavHostController =
        OffsetHolder.createImageLoader(context).apply { restoreState(state) }
}
