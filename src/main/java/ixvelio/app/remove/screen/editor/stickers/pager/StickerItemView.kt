/*
 * Sticker cell of a page grid: padding and scaling are set once, and each bind fixes the height
 * and loads the image.
 */
package ixvelio.app.remove.screen.editor.stickers.pager

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/** One sticker of a sticker page: its image in a square cell. */
class StickerItemView(context: Context) : AppCompatImageView(context) {
    private val density = resources.displayMetrics.density

    init {
        scaleType = ImageView.ScaleType.FIT_CENTER
        // 6 dp per side, cut to whole pixels.
        val padding = (6 * density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    fun bind(url: String) {
        // 72 dp high, e.g. 216 px at density 3.0; the width matches the parent, so the cell fills
        // its grid column.
        val size = (72 * density).toInt()
        layoutParams = (layoutParams ?: ViewGroup.LayoutParams(size, size)).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = size
        }
        Glide.with(this).load(url).into(this)
    }
}
