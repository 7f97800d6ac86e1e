/*
 * Image tab of the sticker strip: scaling and padding are set once, and each bind sizes the view,
 * loads the icon with Glide and sets the background.
 */
package ixvelio.app.remove.screen.editor.stickers

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/** One tab of the sticker menu: the pack's icon, on a tinted background while selected. */
class StickerTabView(context: Context) : AppCompatImageView(context) {
    private val density = resources.displayMetrics.density

    init {
        scaleType = ImageView.ScaleType.FIT_CENTER
        // 8 dp on every side in pixels, e.g. 16 px at density 2.0.
        val padding = (8 * density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    fun bind(tab: StickerTabItem, selected: Boolean) {
        val size = (48 * density).toInt()
        // Existing layout params are kept and only resized to 48 dp, e.g. 144 px at density 3.0.
        layoutParams = (layoutParams ?: android.view.ViewGroup.LayoutParams(size, size)).apply {
            width = size
            height = size
        }
        Glide.with(this).load(tab.iconUrl).into(this)
        // The background is set on every bind, so a reused tab that was selected loses its tint.
        setBackgroundColor(if (selected) Color.parseColor("#1A6C4DF5") else Color.TRANSPARENT)
    }
}
