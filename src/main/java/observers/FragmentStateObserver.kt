package observers

import app.export.ExportIdleEvent
import app.remove.premium.BaseActivity
import app.remove.premium.BaseFragment

/**
 * Observer of a fragment's export state. Kind 11: once the state is back to idle, the host
 * activity's loading dialog is closed.
 */
class FragmentStateObserver(private val fragment: BaseFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        if (state === ExportIdleEvent) {
            (fragment.activity as? BaseActivity)?.dismissLoadingDialog()
        }
    }
}
