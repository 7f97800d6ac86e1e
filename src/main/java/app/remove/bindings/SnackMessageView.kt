/*
 * Linear layout that wraps a bound snack message layout and has setters for the card color, icon,
 * message text and close button action. binding is lateinit, so any setter called before it is
 * assigned throws.
 */
package app.remove.bindings

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import app.wrapper.RemoveObjectBinding
import callbacks.ActionCallback
import compat.ContextColors

class SnackMessageView(context: Context) : LinearLayout(context) {
    lateinit var binding: RemoveObjectBinding

    fun setColor(color: Int) {
        (binding.cardView as CardView).setCardBackgroundColor(
            ContextColors.getColor(
                context,
                color
            )
        )
    }
    fun setIcon(drawableRes: Int) {
        (binding.imageView as AppCompatImageView).setImageResource(drawableRes)
    }
    fun setMessage(message: CharSequence) {
        (binding.textView as TextView).text = message
    }
    /**
     * Close button clicks go through an ActionClickListener of kind 0, which holds onClose.
     */
    fun setOnClosePressedListener(onClose: ActionCallback) {
        (binding.buttonView as AppCompatImageButton).setOnClickListener(
            ActionClickListener(onClose, 0)
        )
    }
}
