package databinding

import android.view.View
import android.widget.CheckBox
import ixvelio.app.remove.R

/** View binding of layout photo_guide: the photo guide sheet with its close, don't-show-again and next controls. */
class PhotoGuideBinding private constructor(
    val root: View,
    val closeButton: View,
    val notShowAgainCheckBox: CheckBox,
    val nextButton: View,
) {
    companion object {
        /** Binds the views of photo_guide inside [root]. */
        @JvmStatic
        fun bind(root: View): PhotoGuideBinding {
            fun <T : View> find(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return PhotoGuideBinding(
                root,
                find(R.id.close_button),
                find(R.id.not_show_again_check_box),
                find(R.id.next_button),
            )
        }
    }
}
