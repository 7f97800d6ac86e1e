/*
 * Binds the tutorial layout's views by id in a single pass, so callers get typed references to the
 * two step containers, the step texts and the buttons, and a missing view fails at bind time
 * rather than later.
 */
package layouts

import android.view.View
import android.widget.TextView
import ixvelio.app.remove.R

/** View binding of layout layout_enhance_models_tutorial: the enhance screen's model-picking tutorial. */
class EditorCanvasBinding(
    val root: View,
    val rootTutorialStep1: View,
    val rootTutorialStep2: View,
    val tutorialStep1: TextView,
    val tutorialStep2: TextView,
    val tutorialStep3: TextView,
    val tvGoText: TextView,
    val btnContinue: TextView,
) {
    companion object {
        @JvmStatic
        fun bind(root: View): EditorCanvasBinding {
            // A null from findViewById means the inflated layout lacks that id, and the exception
            // names the resource so the mismatch can be found.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return EditorCanvasBinding(
                root,
                find(R.id.root_tutorial_step1),
                find(R.id.root_tutorial_step2),
                find(R.id.tutorial_models_step1),
                find(R.id.tutorial_models_step2),
                find(R.id.tutorial_models_step3),
                find(R.id.tutorial_tv_go_text),
                find(R.id.tutorial_btn_continue),
            )
        }
    }
}
