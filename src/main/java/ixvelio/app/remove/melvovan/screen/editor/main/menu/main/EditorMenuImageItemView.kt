/*
 * Inflates the row layout into the view itself and checks that each expected child exists. It then
 * collects those children into an EditorMenuImageItemBinding, all during construction.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.melvovan.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView

/**
 * An image layer row of the layer list: thumbnail, title, eye and lock buttons from
 * editor_menu_image_item, held in binding. locked, eyeShow and item are filled in by
 * EditorMenuImageItemModel before binding.
 */
class EditorMenuImageItemView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    var locked = false
    var eyeShow = true

    lateinit var item: EditorMenuImageItem

    /**
     * Property initializers run in declaration order, so the layout is inflated and bound as soon
     * as the row is constructed.
     */
    val binding = createBinding(context)

    var clickListener: View.OnClickListener? = null

    private fun createBinding(context: Context): EditorMenuImageItemBinding {
        // Passing this as the root attaches the layout's children to this ConstraintLayout, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.editor_menu_image_item, this)
        // A missing id throws with its resource name, so an incomplete layout fails at
        // construction rather than later.
        fun <T : View> required(id: Int): T = findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val eyeButton = required<ImageView>(R.id.eyeButton)
        val lockButton = required<ImageView>(R.id.lockButton)
        // viewIndicator is only checked for presence; the binding does not keep it.
        required<ImageView>(R.id.viewIndicator)
        val mainView = required<EditorMenuThumbnailImageView>(R.id.mainView)
        val titleView = required<TextView>(R.id.titleView)
        return EditorMenuImageItemBinding(this, eyeButton, lockButton, mainView, titleView)
    }
}
