/*
 * Acts as a flow collector whose kind picks the handling.
 */
package app.remove.premium

import app.export.*
import kotlinx.coroutines.flow.FlowCollector

class StateEmitter(
    private val owner: BaseActivity,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0 passes each holder to handleErrorState.
            0 -> owner.handleErrorState(value as ExportHolder)
            else -> {
                // Other kinds turn export events into loading-dialog calls and ignore all other
                // events, ExportIdleEvent included.
                when (val state = value as ExportEvent) {
                    is ExportSuccessEvent -> owner.showLoadingDialog("", state.cancelable)
                    ExportCancelEvent -> owner.dismissLoadingDialog()
                    is ExportErrorEvent -> owner.showLoading(owner.getString(state.messageRes))
                    else -> Unit
                }
            }
        }
    }
}
