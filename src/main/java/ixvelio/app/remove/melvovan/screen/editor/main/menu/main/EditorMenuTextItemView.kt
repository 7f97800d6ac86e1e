/*
 * Inflates bl_item_1 into this ConstraintLayout and gathers its child views into an
 * EditorMenuTextItemBinding, failing during construction if any required view is absent. The
 * public locked, eyeShow, item and clickListener fields hold state that a model writes before the
 * binding's views are updated from them, and item must be set before anything reads it.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.appevents.o_2
import compat.ContextColors
import ixvelio.app.remove.melvovan.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem

class EditorMenuTextItemView(
    context: Context,
    attrs: AttributeSet?,
) :
    ConstraintLayout(context, attrs) {

    var locked = false
    /**
     * Starts true here while the model defaults to false, so the first bind overwrites it.
     */
    var eyeShow = true
    lateinit var item: EditorMenuTextItem

    /**
     * Created during construction, so a missing child view makes the constructor itself throw.
     */
    val binding = createBinding(context)

    var clickListener: View.OnClickListener? = null

    init {
        // Runs after binding exists, because property initializers and init blocks execute in
        // declaration order.
        setBackgroundColor(ContextColors.getColor(context, R.color.red_500))
    }

    /**
     * Looks up five IDs in a fixed order, each only after the previous one succeeded, so missingId
     * names the first lookup that returned null. Example: with eyeButton and lockButton present
     * but viewIndicator absent, the error names viewIndicator.
     */
    private fun createBinding(context: Context): EditorMenuTextItemBinding {
        LayoutInflater.from(context).inflate(R.layout.bl_item_1, this)
        // Tracks which view lookup failed for the error message
        var missingId = R.id.eyeButton
        val eyeButton = o_2.y(R.id.eyeButton, this) as ImageView?
        if (eyeButton != null) {
            missingId = R.id.lockButton
            val lockButton = o_2.y(R.id.lockButton, this) as ImageView?
            if (lockButton != null) {
                missingId = R.id.viewIndicator
                // viewIndicator must exist, but it is not kept in the binding.
                val viewIndicator = o_2.y(R.id.viewIndicator, this) as ImageView?
                if (viewIndicator != null) {
                    missingId = R.id.mainView
                    val mainView = o_2.y(R.id.mainView, this) as TextView?
                    if (mainView != null) {
                        missingId = R.id.titleView
                        val titleView = o_2.y(R.id.titleView, this) as TextView?
                        if (titleView != null) {
                            return EditorMenuTextItemBinding(
                                this, eyeButton, lockButton, mainView, titleView
                            )
                        }
                    }
                }
            }
        }
        // getResourceName gives the ID's full package:type/name form for the error message.
        val missingIdName: String = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(missingIdName))
    }
}
