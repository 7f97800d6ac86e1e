package owner

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/** The view model store owner of a fragment's own view models: the fragment itself; [kind] names the call site. */
class ViewModelOwnerHolder(
    @JvmField val fragment: Fragment,
    @JvmField val kind: Int,
) : () -> ViewModelStoreOwner {
    // The restoration fragments (27, 28) share their host activity's view model.
    override fun invoke(): ViewModelStoreOwner = if (kind == 27 || kind == 28) fragment.requireActivity() else fragment
}
