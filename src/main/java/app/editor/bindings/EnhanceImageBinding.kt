package app.editor.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.customview.EditorBottomBar

/** View binding of layout activity_enhance_image: the enhance editor's compare view, face strip, tutorial and bars. */
class EnhanceImageBinding(
    val root: ConstraintLayout,
    val layoutHeader: View,
    val rootBottomPanel: BeforeAfterImageSlider,
    val viewAnchor: View,
    val rvFaceImage: RecyclerView,
    val rvFace: EpoxyRecyclerView,
    val btnAddDeviation: View,
    val btnRemoveDeviation: View,
    val rootTutorialFaces: View,
    val tutorialStep1: TextView,
    val tutorialStep2: TextView,
    val tutorialStep3: TextView,
    val btnContinue: TextView,
    val viewNetworkError: View,
    val vUnlockPro: View,
    val viewBottomLine: View,
    val bottomBar: EditorBottomBar,
    /** Runs the enhancement again (the result of a follow-up screen can press it). */
    val enhanceButton: TextView,
    /** Shown while an enhance runs. */
    val loadingLayout: View,
    /** The model labels, deviation buttons and continue, shown once a result is in. */
    val actionLayout: View,
    /** The models tutorial, inflated the first time a result is shown. */
    val tutorialStub: ViewStub,
) {
    /** The before/after slider, under the name the screen's collectors use. */
    val imageSlider: BeforeAfterImageSlider get() = rootBottomPanel

    /** The bottom bar with Done, under the name the screen's collectors use. */
    val toolbar: EditorBottomBar get() = bottomBar

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): EnhanceImageBinding =
            bind(inflater.inflate(R.layout.activity_enhance_image, null, false))

        @JvmStatic
        fun bind(root: View): EnhanceImageBinding {
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return EnhanceImageBinding(
                root as ConstraintLayout,
                find(R.id.enhance_layout_header),
                find(R.id.enhance_root_bottom_panel),
                find(R.id.enhance_view_anchor),
                find(R.id.enhance_rv_face_image),
                find(R.id.enhance_rv_face),
                find(R.id.enhance_btn_add_deviation),
                find(R.id.enhance_btn_remove_deviation),
                find(R.id.enhance_root_tutorial_faces),
                find(R.id.enhance_tutorial_step1),
                find(R.id.enhance_tutorial_step2),
                find(R.id.enhance_tutorial_step3),
                find(R.id.enhance_btn_continue),
                find(R.id.enhance_view_network_error),
                find(R.id.enhance_v_unlock_pro),
                find(R.id.enhance_view_bottom_line),
                find(R.id.enhance_bottom_bar),
                find(R.id.enhance_btn_enhance),
                find(R.id.enhance_loading_layout),
                find(R.id.enhance_action_layout),
                find(R.id.enhance_tutorial_stub),
            )
        }
    }
}
