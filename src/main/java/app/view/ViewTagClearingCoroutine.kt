package app.view

import android.view.View
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.w0_2
import flow.FlowFactory

/**
 * Waits on the state's flow, then clears the view's tag if it still refers to [state],
 * also when the wait ends with an exception.
 */
internal suspend fun clearViewTagOnCancel(state: w0_2, view: View) {
    try {
        FlowFactory.awaitMatch(state.t, r0_2(2, null))
    } finally {
        // Identity check: a different composition context set on the view meanwhile is left in
        // place.
        if (ComposeViewUtils.getCompositionContext(view) === state) {
            view.setTag(R.id.compositionRoot, null)
        }
    }
}
