/*
 * Shows a list of image resource ids in a RecyclerView as a long repeating strip: the item count
 * is 69 times the list length, and each bound position wraps back into the list. Each holder wraps
 * a freshly inflated layout whose image view must be present.
 */
package app.passport.ui

import app.editor.bindings.ImageItemBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

class ImageListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var items: List<Int>

    /**
     * For 3 items this reports 207 positions; items must be assigned before the list asks for its
     * count, or the lateinit read throws.
     */
    override fun getItemCount(): Int = items.size * 69

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Position 70 with 3 items gives index 1. This never runs with an empty list, because the
        // count is then zero, so the modulo cannot divide by zero.
        val index = position % items.size
        ((holder as ImageViewHolder).binding.image as ImageView).setImageResource(items[index])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(2131558825, parent, false)

        val imageView = com.facebook.appevents.o_2.y(2131362377, view) as ImageView?
        if (imageView != null) {
            return ImageViewHolder(ImageItemBinding(3, view as FrameLayout, imageView))
        }

        // Reached only when the inflated layout lacks the image view; the message names the
        // missing id.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362377)}")
    }
}
