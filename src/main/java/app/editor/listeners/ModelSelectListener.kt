/*
 * Handles a click on a model choice. Kind 0 acts on an A3.l_2 target and closes its dialog, and
 * any other kind selects the model at position on an EnhanceImageActivity.
 */
package app.editor.listeners

import A3.b
import A3.q
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

class ModelSelectListener(
    val target: Any,
    val position: Int,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> with(target as A3.l_2) {
                if (position != f) g.b(e[position])
                g.q.dismiss()
            }

            else -> with(target as EnhanceImageActivity) {
                // Ignores the click while there are no items or loading is running; otherwise it
                // re-enables every model button and disables only the clicked one.
                if (viewModel.state.value.items.isEmpty() || viewModel.isLoading.value) return@with
                modelButtons.forEach { it.isEnabled = true }
                view.isEnabled = false
                val bundle = Bundle()
                bundle.putAll(bundleOf("model" to position))
                n8.a_2.a().a.zzy("EDITOR_ENHANCE_CLICK_MODEL", bundle)
                viewModel.selectModel(position)
                faceController.setSelectedModel(position)
            }
        }
    }
}
