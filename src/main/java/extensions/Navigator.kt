package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Navigation of a fragment shown in a navigation host. */
class ScreenNavigator(private val fragment: Fragment) {
    /** Goes back to the previous destination. */
    fun navigateBack() {
        fragment.findNavController().popBackStack()
    }
}

/** The fragment's navigation. */
fun Fragment.navigator(): ScreenNavigator = ScreenNavigator(this)
