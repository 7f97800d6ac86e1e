/*
 * Shows one style tile: the item's sample text in its size, colour and font, on a background
 * tinted with its background colour. item, itemSelected and clickListener are assigned first, and
 * bind() then pushes them into the views, so calling bind() before item is set throws.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.editor.bindings.EditorMenuMainBinding
import fonts.setFontInfo
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

open class AddTextItemView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    val binding: EditorMenuMainBinding

    /**
     * Inflates the tile layout into this view before binding to it, then sets the foreground and
     * background drawables.
     */
    init {
        LayoutInflater.from(context).inflate(2131558465, this)
        binding = EditorMenuMainBinding.bind(this)
        foreground = ContextCompat.getDrawable(context, 2131231979)
        background = ContextCompat.getDrawable(context, 2131231041)
    }

    lateinit var item: TextItem

    var itemSelected: Boolean = false

    var clickListener: View.OnClickListener? = null

    fun bind() {
        isSelected = itemSelected
        binding.tvText.text = item.text
        binding.tvText.textSize = item.textSize
        binding.tvText.setTextColor(item.textColor)
        binding.tvText.setFontInfo(item.font, item.textStyle)
        backgroundTintList = ColorStateList.valueOf(item.backgroundColor)
        // The listener is attached only here, so one assigned after bind() has no effect until the
        // next bind().
        setOnClickListener(clickListener)
    }
}
