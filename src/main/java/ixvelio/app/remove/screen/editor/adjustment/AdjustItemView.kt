/*
 * Holds what one adjust menu entry shows over its inflated item layout: icon, title, value,
 * green-dot and selection flags, and a click listener.
 */
package ixvelio.app.remove.screen.editor.adjustment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.editor.bindings.ItemViewBinding

class AdjustItemView(context: Context) : FrameLayout(context, null) {
    val binding = ItemViewBinding.inflate(LayoutInflater.from(context), this)
    var icon: Int = -1
    lateinit var title: String
    var greenDotVisible = false
    var itemSelected = false
    var value = 0F
    var clickListener: View.OnClickListener? = null
}
