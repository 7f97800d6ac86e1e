package rx

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Navigation's NavHostFragment lookup, under the shrunk name the template list's close click calls. */
object RxHelper {
    /** The navigation controller of the host [fragment] is shown in (NavHostFragment.findNavController). */
    @JvmStatic
    fun from(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
