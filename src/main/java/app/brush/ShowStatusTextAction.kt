/*
 * Shows a loading title on a BaseActivity host, using the string resource or an empty title when
 * none is given, then reveals the binding's block view and hides the retry button.
 */
package app.brush

import android.view.View
import app.remove.premium.BaseActivity
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class ShowStatusTextAction(
    private val messageResId: Int?,
    private val fragment: RemoveBackgroundMainEditorFragment
) {
    suspend fun run() {
        val message = if (messageResId != null) {
            fragment.getString(messageResId)
        } else {
            ""
        }

        val activity = fragment.activity
        if (activity is BaseActivity) {
            activity.showLoadingWithTitle(message)
        }

        // binding is asserted non-null, so this must run while the fragment's view exists.
        fragment.binding!!.apply {
            blockView.visibility = View.VISIBLE
            btnRetry.visibility = View.GONE
        }
    }
}
