/*
 * A callback bound to one TemplateItemView, where type picks the action. Type 0 forwards the
 * value, a View, to the item's click listener if one is set. Any other type loads the value, a
 * Uri, into the thumbnail with ic_image_fail as placeholder.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.net.Uri
import android.view.View
import android.widget.ImageView
import imageloader.ImageLoaders
import imagerequest.ImageRequestBuilder
import ixvelio.app.remove.R

class ViewActionHandler(val view: TemplateItemView, val type: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(type) {
            0 -> {
                // A value of another type, or null, makes this cast throw.
                value as View
                view.clickListener?.onClick(value)
            }
            else -> {
                value as Uri

                val imageView = view.binding.thumbnail as ImageView
                val imageLoader = ImageLoaders.imageLoader(imageView.context)

                val request = ImageRequestBuilder(imageView.context).apply {
                    data(value)
                    target(imageView)
                    placeholder(R.drawable.ic_image_fail)
                }.build()

                imageLoader.enqueue(request)
            }
        }
    }

}
