package categorymodels

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.load
import utils.dpToPx

/**
 * One chip of the insert-layer category strip: the category's thumbnail above its title. The
 * selected chip shows its title in bold and its thumbnail fully opaque.
 */
class CollectionCategoryView(context: Context) : LinearLayout(context) {

    val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    val title = TextView(context).apply {
        gravity = Gravity.CENTER
        maxLines = 1
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = dpToPx(4f)
        setPadding(padding, padding, padding, padding)
        addView(image, LayoutParams(dpToPx(56f), dpToPx(56f)))
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setCategory(category: String) {
        title.text = category
    }

    /** A path without a scheme names a file of the app's assets (the bundled categories' thumbnails). */
    fun setThumbnailPath(path: String?) {
        val data = when {
            path.isNullOrEmpty() -> null
            Uri.parse(path).scheme == null -> "file:///android_asset/" + path.trimStart('/')
            else -> path
        }
        image.load(data)
    }

    fun setItemSelected(selected: Boolean) {
        isSelected = selected
        title.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        image.alpha = if (selected) 1f else 0.6f
    }
}
