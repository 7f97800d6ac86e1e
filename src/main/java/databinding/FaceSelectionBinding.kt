/*
 * Binds the face selection screen. Inflate creates the layout detached and passes it to bind,
 * which fills each field by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.button.MaterialButton
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.expression.AiExpressionCanvas

/** View binding of layout activity_face_selection: the photo with its faces marked, the face list and the next button. */
class FaceSelectionBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val backButton: ImageButton,
    @JvmField val faceCanvas: AiExpressionCanvas,
    @JvmField val faceList: EpoxyRecyclerView,
    @JvmField val nextButton: MaterialButton,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The layout is inflated with no parent and not attached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FaceSelectionBinding =
            bind(inflater.inflate(R.layout.activity_face_selection, null, false))

        @JvmStatic
        fun bind(root: View): FaceSelectionBinding {
            // The view type is inferred from the constructor parameter it fills; a missing id
            // fails with the resource name.
            fun <T : View> find(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // The root must be a LinearLayout, or this cast throws.
            return FaceSelectionBinding(
                root as LinearLayout,
                find(R.id.face_selection_back),
                find(R.id.face_canvas),
                find(R.id.face_list),
                find(R.id.face_selection_next),
            )
        }
    }
}
