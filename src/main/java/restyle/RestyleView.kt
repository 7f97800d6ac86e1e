/*
 * Epoxy model for one style option in a list. It loads the thumbnail behind a placeholder, shows
 * the label, and switches the row between selected and unselected styling. The attributes are set
 * on the model before bind copies them onto a RestyleViewHolder.
 */
package restyle

import ixvelio.app.remove.R
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.c0_2

import compat.ContextColors

import drawables.ContextRunner

import imageloader.ImageLoader
import imageloader.ImageLoaders

import loading.ImageLoaderBuilder

import request.ImageRequestBuilder

@EpoxyModelClass
abstract class RestyleView() : EpoxyModelWithHolder<RestyleViewHolder>() {
    @EpoxyAttribute
    var styleThumbnail: String? = null

    /**
     * lateinit means bind throws if the label was never set.
     */
    @EpoxyAttribute
    lateinit var label: String

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var clickListener: c0_2? = null

    override fun getDefaultLayout(): Int {
        return R.layout.view_restyle_item
    }

    override fun bind(holder: RestyleViewHolder) {
        val thumbnailView = holder.thumbnail

        val context: Context = holder.container.context
        val baseLoader: ImageLoader = ImageLoaders.from(context)
        val builder = ImageLoaderBuilder(baseLoader)
        // mutate gives this placeholder its own drawable state, so any change to it does not reach
        // other users of the same resource.
        val placeholder: Drawable = ContextRunner.getDrawable(
            R.drawable.preset_style_transfer_placeholder,
            builder.context as Context
        ).mutate()
        // copy keeps every other default and replaces only the placeholder.
        builder.defaults = builder.defaults.copy(placeholder = placeholder)
        builder.configure()
        // A new loader is built on every bind.
        val imageLoader: ImageLoader = builder.build()
        val requestBuilder = ImageRequestBuilder(thumbnailView.context)
        requestBuilder.data = styleThumbnail
        requestBuilder.target(thumbnailView)
        imageLoader.enqueue(requestBuilder.build())
        holder.label.text = label
        // One selected flag drives the highlight, the tick and the label colours together. GONE
        // removes the unselected views from layout instead of just hiding them.
        holder.selectedBackground.visibility = if (selected) View.VISIBLE else View.GONE
        holder.tickIcon.visibility = if (selected) View.VISIBLE else View.GONE
        if (selected) {
            holder.label.setTextColor(Color.WHITE)
            holder.label.setBackgroundColor(
                ContextColors.getColor(
                    holder.container.context,
                    R.color.theme_primary
                )
            )
        } else {
            holder.label.setTextColor(
                ContextColors.getColor(
                    holder.label.context,
                    R.color.black_50
                )
            )
            holder.label.setBackgroundColor(Color.TRANSPARENT)
        }
        // The listener is set on every bind, even when it is null, so a recycled holder does not
        // keep the click listener of an earlier item.
        holder.container.setOnClickListener(clickListener)
    }
}
