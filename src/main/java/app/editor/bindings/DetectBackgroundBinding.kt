/*
 * Binds the activity_detect_background layout's back button and preview image as typed views:
 * inflate creates the tree unattached, and bind looks both up by id.
 */
package app.editor.bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import ixvelio.app.remove.R

/** View binding of layout activity_detect_background (the template cut-out screen). */
class DetectBackgroundBinding(
    val root: View,
    val backButton: View,
    val imagePreview: ImageView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DetectBackgroundBinding =
            bind(inflater.inflate(R.layout.activity_detect_background, null, false))

        @JvmStatic
        fun bind(root: View): DetectBackgroundBinding {
            // Any absent id throws NullPointerException carrying the resource name, instead of
            // leaving a null field.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return DetectBackgroundBinding(root, find(R.id.detect_bg_back), find(R.id.detect_bg_preview))
        }
    }
}
