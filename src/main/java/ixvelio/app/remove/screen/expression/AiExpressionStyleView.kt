/*
 * A FrameLayout that inflates its A1_2 binding into itself when created and holds one style item's
 * style, pro and selected flags, and click listener.
 */
package ixvelio.app.remove.screen.expression

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.A1_2

import ixvelio.app.remove.data.AIExpressionStyle

class AiExpressionStyleView(context: Context) : FrameLayout(context, null) {

    @JvmField
    val binding = A1_2.n(LayoutInflater.from(context), this)

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var style: AIExpressionStyle
    var proUser: Boolean = false
    var itemSelected: Boolean = false
    var clickListener: View.OnClickListener? = null

}
