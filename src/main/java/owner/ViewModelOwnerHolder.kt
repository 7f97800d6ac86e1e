package owner

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/** The view model store owner of a fragment's own view models: the fragment itself; [kind] names the call site. */
class ViewModelOwnerHolder(
    @JvmField val fragment: Fragment,
    @JvmField val kind: Int,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment
}
