/*
 * Dismisses the loading dialog when the activity is a BaseActivity, then always hides the block
 * view.
 */
package app.brush

import android.view.View
import app.remove.premium.BaseActivity
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal fun RemoveBackgroundMainEditorFragment.hideBlockViewCoroutine() {
    (activity as? BaseActivity)?.dismissLoadingDialog()
    binding.blockView.visibility = View.GONE
}
