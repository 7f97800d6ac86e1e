/*
 * Card view for one filter entry. It stores its display state in plain fields and applies that
 * state to its child views only when bindViews runs. The constructor inflates a layout and looks
 * up six required children into a LutFilterItemBinding, throwing if any is absent. It then sets
 * the card's elevation and corner radius. bindViews sets the title, the selection styling, icon
 * visibility and the click listener, and enqueues an image load built from uri.
 */
package menu

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.facebook.appevents.o_2
import app.editor.bindings.LutFilterItemBinding

internal class LutFilterItemView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    var uri: String? = null

    var title: String? = null

    var itemSelected: Boolean = false

    var premium: Boolean = false

    var canAdjust: Boolean? = true

    var proUser: Boolean = false

    var clickListener: View.OnClickListener? = null

    fun bindViews() {
        binding.titleView.text = title
        // Selected items show the title in bold; others show it in normal weight.
        binding.titleView.setTypeface(null, if (itemSelected) Typeface.BOLD
        else Typeface.NORMAL)
        // The progress bar is made visible before the image request is enqueued.
        binding.progressBar.visibility = View.VISIBLE

        // load the filter preview into the thumbnail
        val imageView = snapPhotoFilterView
        val imageLoader: w4.o_2 = w4.a_2.a(imageView.context)
        val request = H4.i_2(imageView.context)
        request.c = uri
        request.f(imageView)
        request.c(2131231991)
        request.e = h4.j_2(this, 18)
        imageLoader.enqueue(request.a())

        binding.titleView.isSelected = itemSelected
        binding.selectedOverlay.visibility = if (itemSelected) View.VISIBLE else View.GONE
        // The adjust icon needs both a selected item and a true result from h8.b_2.C(canAdjust).
        binding.adjustIcon.visibility = if (itemSelected && h8.b_2.C(canAdjust)) View.VISIBLE else View.GONE
        // The premium badge shows only to non-pro users; premium true with proUser true hides it.
        binding.premiumIcon.visibility = if (premium && !proUser) View.VISIBLE else View.GONE
        // A null clickListener clears any listener set earlier.
        setOnClickListener(clickListener)
    }

    private val binding: LutFilterItemBinding

    private val snapPhotoFilterView: ImageView
        get() = binding.imageView

    init {
        LayoutInflater.from(context).inflate(2131558641, this)
        binding = run {
            // id is updated before each lookup, so when a lookup returns null the exception names
            // the view that failed. For example, a missing progress bar reports its own id.
            var id = 2131362345
            val premiumIcon = o_2.y(id, this) as ImageView?
            if (premiumIcon != null) {
                id = 2131362393
                val imageView = o_2.y(id, this) as ImageView?
                if (imageView != null) {
                    id = 2131362912
                    val progressBar = o_2.y(id, this) as ProgressBar?
                    if (progressBar != null) {
                        id = 2131363057
                        val selectedOverlay = o_2.y<View>(id, this)
                        if (selectedOverlay != null) {
                            id = 2131363059
                            val adjustIcon = o_2.y(id, this) as ImageView?
                            if (adjustIcon != null) {
                                id = 2131363259
                                val titleView = o_2.y(id, this) as TextView?
                                if (titleView != null) {
                                    return@run LutFilterItemBinding(
                                        this, premiumIcon, imageView, progressBar,
                                        selectedOverlay, adjustIcon, titleView
                                    )
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        canAdjust = true
        cardElevation = 0f
        // The corner radius comes from a dimension resource in whole pixels, converted to float.
        radius = resources.getDimensionPixelSize(2131166093).toFloat()
    }
}
