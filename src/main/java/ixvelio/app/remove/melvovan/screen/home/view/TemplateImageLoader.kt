package ixvelio.app.remove.melvovan.screen.home.view

import android.net.Uri
import android.widget.ImageView
import ixvelio.app.remove.melvovan.data.template.Template

/** Picks the picture to show for a template. */
object TemplateImageLoader {
    /**
     * Hands [onImage] the template's picture: the optimised thumbnail when the view is wider than
     * a grid cell ([width] px), else the plain thumbnail, whichever exists. Nothing happens when
     * the template has no picture.
     */
    @JvmStatic
    fun load(view: ImageView, template: Template, width: Int, onImage: (Any?) -> Unit) {
        val url = if (width > view.resources.displayMetrics.widthPixels / 2) {
            template.optimizeThumbnailUrl ?: template.thumbnail
        } else {
            template.thumbnail ?: template.optimizeThumbnailUrl
        }
        if (url != null) onImage(Uri.parse(url))
    }
}
