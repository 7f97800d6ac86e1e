/*
 * Base for editor layer views: subclasses supply the bitmap and the view that holds the content,
 * inflate their layout, then call setUpListeners so taps, the delete and rotate handles and the
 * close icon all reach the shared listener.
 */
package app.layer

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.R
import touch.LayerTouchListener

abstract class BaseLayerView(context: Context?, attrs: AttributeSet?, defStyle: Int) :
    ConstraintLayout(context!!, attrs, defStyle) {
    var initialBitmapScale = 0f
    var listener: ClickableItemListener? = null

    abstract val bitmap: Bitmap?

    abstract val objectView: View

    fun setUpListeners() {
        val context = context
        val viewDelete = findViewById<View>(R.id.layer_view_button_delete_layer)
        val viewRotate = findViewById<View>(R.id.layer_view_button_rotate)
        // This callback and the close click both assert that listener is set, so it must be
        // assigned before the user can tap or close the layer.
        val onTapCallback: () -> Unit = {
            listener!!.onItemClickable(this@BaseLayerView)
        }
        setOnTouchListener(LayerTouchListener(context, onTapCallback, viewDelete, viewRotate))
        closeIconView.setOnClickListener(View.OnClickListener { v: View ->
            listener!!.onItemDelete(this@BaseLayerView)
        })
    }

    open val boundaryContainer: View
        get() = requireViewById<View>(R.id.layer_view_boundary_container)

    open val closeIconView: View
        get() = requireViewById<View>(R.id.layer_view_boundary_button_close)
}
