package actions

import android.app.Activity
import screenstate.ErrorState

/** Secondary button of a message error dialog: hands the error state to the screen's callback. */
class SecondaryErrorAction(
    private val errorState: ErrorState,
    private val activity: Activity,
    private val callback: ((ErrorState) -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        if (activity.isFinishing) return
        callback?.invoke(errorState)
    }
}
