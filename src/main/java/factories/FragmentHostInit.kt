package factories

import android.content.Context
import androidx.navigation.NavHostController
import app.viewutil.OffsetHolder

/** Creates the nav controller for [context] the first time it is remembered. */
class FragmentHostInit(private val context: Context, private val kind: Int) : () -> NavHostController {
    override fun invoke(): NavHostController = OffsetHolder.createImageLoader(context)
}
