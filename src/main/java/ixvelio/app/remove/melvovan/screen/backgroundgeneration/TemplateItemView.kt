/*
 * Shows one template as a cell. It inflates its layout into itself, binds the child views, and on
 * request sets its preview card's ratio from the assigned template. ViewActionHandler reads its
 * binding and clickListener to load thumbnails and forward clicks.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.appevents.o_2
import app.wrapper.RemoveObjectBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import templates.getAspectRatioString

class TemplateItemView
constructor(context: Context, set: AttributeSet?) : ConstraintLayout(context, set) {

    val binding: RemoveObjectBinding

    // Must be set before updatePreviewLayout reads it; reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var item: Template
    // Called by ViewActionHandler for click events; while null, clicks are dropped.
    var clickListener: View.OnClickListener? = null
    var loadMore: (() -> Unit)? = null

    var gridCol = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.compose_ai_element, this)

        // Each child view is looked up by id. The first one absent from the inflated layout throws
        // through missingView, which names the resource.
        binding =
            RemoveObjectBinding(
                this,
                o_2.y(2131362366, this) as ImageView?
                    ?: missingView(2131362366),
                o_2.y(2131362905, this) as CardView?
                    ?: missingView(2131362905),
                o_2.y(2131362912, this) as FrameLayout?
                    ?: missingView(2131362912),
                o_2.y(2131363259, this) as TextView?
                    ?: missingView(2131363259),
                o_2.y(2131363445, this) as ImageView?
                    ?: missingView(2131363445),
                16,
            )
    }

    private fun missingView(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }

    // Copies the template's ratio string into the card's ConstraintLayout dimensionRatio.
    // Assigning layoutParams back makes the view lay out again with the new ratio. The cast fails
    // if the card's parameters are not ConstraintLayout ones.
    fun updatePreviewLayout() {
        val previewWithThumbnail = binding.previewWithThumbnail as CardView
        val layoutParams =
            previewWithThumbnail.layoutParams as LayoutParams

        val aspectRatioString = item.getAspectRatioString()
        layoutParams.dimensionRatio = aspectRatioString

        previewWithThumbnail.layoutParams = layoutParams
    }

}
