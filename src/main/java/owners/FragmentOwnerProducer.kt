package owners

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Gives the view model store owner a fragment's view model lives in: kind 2 the hosting activity
 * (view models shared with the screen), any other kind the fragment itself.
 */
class FragmentOwnerProducer(private val fragment: Fragment, private val kind: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        if (kind == 2) fragment.requireActivity() else fragment
}
