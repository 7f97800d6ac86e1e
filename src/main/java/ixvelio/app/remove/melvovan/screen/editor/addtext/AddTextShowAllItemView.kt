package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The "see all" tile of the add-text style row; its model inflates the tile's layout into it and
 * attaches [clickListener] after each bind.
 */
class AddTextShowAllItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var clickListener: View.OnClickListener? = null
}
