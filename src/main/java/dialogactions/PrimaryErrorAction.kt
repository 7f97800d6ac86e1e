package dialogactions

import android.app.Activity
import screenstate.ErrorState

/** A button of a message error dialog: hands the error state to the screen's callback. */
class PrimaryErrorAction(
    private val errorState: ErrorState,
    private val activity: Activity,
    private val callback: ((ErrorState) -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        // A screen that is already finishing has nothing left to react to the button.
        if (activity.isFinishing) return
        callback?.invoke(errorState)
    }
}
