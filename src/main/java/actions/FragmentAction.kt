package actions

import android.view.View
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment

/**
 * Click actions of fragment screens, picked by [kind]; kind 17 is the template list's back button,
 * which closes the list's host.
 */
class FragmentAction(private val fragment: Any, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? = when (kind) {
        17 -> (fragment as TemplateListFragment).finishHost()
        else -> error("Unknown fragment action kind $kind")
    }
}
