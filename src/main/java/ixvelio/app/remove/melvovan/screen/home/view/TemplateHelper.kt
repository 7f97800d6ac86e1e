package ixvelio.app.remove.melvovan.screen.home.view

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import ixvelio.app.remove.melvovan.data.template.Template
import java.io.File

/** Sizing and local preview of template cells. */
object TemplateHelper {
    /**
     * Hands [onData] what to show for a template that has no thumbnail URL: its background image
     * (uri, else local path), else a drawable of its background colour (white when none).
     */
    @JvmStatic
    fun loadBackground(view: View, template: Template, size: Int, onData: (Any) -> Unit) {
        val image = template.background?.image
        val uri = image?.uri
        val path = image?.path
        val data: Any = when {
            !uri.isNullOrBlank() -> Uri.parse(uri)
            !path.isNullOrBlank() -> File(path)
            else -> ColorDrawable(parseColor(template.background?.color)).apply { setBounds(0, 0, size, size) }
        }
        onData(data)
    }

    /**
     * Width and height of a cell in a grid of [gridCol] columns across the screen for a template of
     * the given width/height [ratio]; null when [gridCol] is not a number.
     */
    @JvmStatic
    fun getMaxItemSize(gridCol: String, ratio: Float): Pair<Int, Int>? {
        val col = gridCol.toFloatOrNull()?.takeIf { it > 0f } ?: return null
        val width = (Resources.getSystem().displayMetrics.widthPixels / col).toInt()
        val height = if (ratio > 0f) (width / ratio).toInt() else width
        return width to height
    }

    private fun parseColor(color: String?): Int =
        try {
            if (color.isNullOrBlank()) Color.WHITE else Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            Color.WHITE
        }
}
