package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import ixvelio.app.remove.R

/**
 * The text tab's options (font, align, style, color, edit) of the selected text layer; they are
 * enabled when a text layer is picked and [reset] disables them again.
 */
class TextMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val binding: TextMenuBinding

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.view_editor_menu_text, this, true)
        binding = TextMenuBinding(
            requireViewById(R.id.optionFont),
            requireViewById(R.id.optionAlign),
            requireViewById(R.id.optionStyle),
            requireViewById(R.id.optionColor),
            requireViewById(R.id.optionEdit),
        )
    }

    /** Back to no text layer selected: every option disabled. */
    fun reset() {
        binding.optionFont.isEnabled = false
        binding.optionAlign.isEnabled = false
        binding.optionStyle.isEnabled = false
        binding.optionColor.isEnabled = false
        binding.optionEdit.isEnabled = false
    }

    /** The option views of view_editor_menu_text. */
    class TextMenuBinding(
        val optionFont: TextView,
        val optionAlign: TextView,
        val optionStyle: TextView,
        val optionColor: TextView,
        val optionEdit: TextView,
    )
}
