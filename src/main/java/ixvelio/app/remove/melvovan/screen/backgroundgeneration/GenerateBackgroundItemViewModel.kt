/*
 * An Epoxy model that builds a GenerateBackgroundItemView in code and binds a Template, a grid
 * ratio string and a click listener to it. addTo checks that the item and grid values are present
 * before the model is used. bind pushes every value, the diffing bind pushes only values that
 * differ from the previous model, and unbind clears the listener. After binding, handlePostBind
 * does the visual work: it loads the image or draws the template, sizes the view from the grid
 * ratio, and sets the title, pro badge and border. equals and hashCode cover the same three
 * properties, counting the listener only by whether it is present, so Epoxy rebinds only when one
 * of these changes.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import billing.PremiumState
import com.airbnb.epoxy.C_2
import com.airbnb.epoxy.K_2
import com.airbnb.epoxy.v_2
import java.util.BitSet
import listener.ClickAdapter
import localization.TitleResolver
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.view.TemplateViewHelper
import template.TemplateSizes

class GenerateBackgroundItemViewModel : C_2(), K_2 {
    @JvmField
    var item: Template? = null
    @JvmField
    var gridCol: String? = null
    /**
     * Bit 0 records that item was set and bit 1 that gridCol was set; no other bits are used here.
     */
    @JvmField
    val requiredFields = BitSet(4)
    @JvmField
    var clickListener: ClickAdapter? = null

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // Bits are only ever set, never cleared, so a value seen once keeps its bit.
        if (item != null) {
            requiredFields.set(0)
        }
        if (gridCol != null) {
            requiredFields.set(1)
        }
        // gridCol is checked first, so when both values are missing the message names setGridCol.
        if (!requiredFields.get(1)) {
            throw IllegalStateException("A value is required for setGridCol")
        } else if (!requiredFields.get(0)) {
            throw IllegalStateException("A value is required for setItem")
        }
    }

    override fun buildView(parent: ViewGroup): View {
        val view = GenerateBackgroundItemView(parent.context, null)
        // The view fills the parent's width (-1, MATCH_PARENT) and wraps its content in height
        // (-2, WRAP_CONTENT).
        val layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
        view.setLayoutParams(layoutParams)
        return view
    }

    override fun bind(o: Any) {
        val view = o as GenerateBackgroundItemView
        view.setClickListener(clickListener)
        view.setGridCol(gridCol)
        view.setLoadMore(null)
        view.setItem(item)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, o: Any, i: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i)
    }

    override fun handlePostBind(o: Any, i: Int) {
        val view = o as GenerateBackgroundItemView
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i)
        // A ratio that does not parse falls back to 2, so on a 1080 px wide screen the target
        // width is 540 px; a ratio of "3" gives 360 px.
        val ratio = view.ratio.toFloatOrNull() ?: 2.0f
        val width = Resources.getSystem().getDisplayMetrics().widthPixels / ratio
        val thumbnail = view.item.optimizeThumbnailUrl
        // The template is locked for users without a premium plan.
        val showPro = !PremiumState.isPremium() && view.item.requiredPro == true
        val binding = view.binding
        val backgroundImageLayout: View = binding.layoutBackgroundImage
        backgroundImageLayout.setVisibility(
            if (!showPro && !android.support.v4.media.session.a_2.G(view.item.background?.image?.path)) View.VISIBLE else View.GONE
        )
        // With no usable thumbnail URL, the template is drawn by TemplateViewHelper at the
        // computed width; otherwise the URL is placed on an image request that targets ivImage.
        if (thumbnail == null || thumbnail.isBlank()) {
            TemplateViewHelper.loadBackgroundTemplate(
                view,
                view.item,
                width.toInt(),
                GenerateBackgroundItemViewCallback(view, 1)
            )
        } else {
            val imageView = binding.ivImage
            val imageLoader = w4.a_2.a(imageView.context)
            val request = H4.i_2(imageView.context)
            request.c = thumbnail
            request.f(imageView)
            request.c(2131231389)
            imageLoader.b(request.a())
        }
        view.updateLayout()
        val layoutSize =
            TemplateViewHelper.calcLayoutFromGridRatio(view.ratio, TemplateSizes.ratioOf(view.item))
        // Only the width comes from the calculated pair; when the helper returns null, the
        // existing layout params are left as they are.
        if (layoutSize != null) {
            val layoutPar = view.layoutParams as ViewGroup.LayoutParams
            layoutPar.width = layoutSize.first
            view.layoutParams = layoutPar
        }
        // The title comes from the resolved resource name first, then the raw title, then an empty
        // string; a blank result hides the TextView.
        val titleStr = TitleResolver.resolve(view.context, view.item.titleIdName) ?: view.item.title ?: ""
        binding.tvTitle.setVisibility(if (titleStr.isNotBlank()) View.VISIBLE else View.GONE)
        binding.tvTitle.setText(titleStr)
        binding.ivPro.setVisibility(if (view.item.requiredPro == true) View.VISIBLE else View.GONE)
        val foreground: Drawable?
        if (view.item.background?.color?.equals("#ffffff", ignoreCase = true) == true) {
            foreground = D1.h_2.getDrawable(view.context, R.drawable.bg_corner_border_white_card_view)
        } else {
            foreground = null
        }
        binding.cardView.setForeground(foreground)
        view.updateLayout()
        com.bumptech.glide.c_2.M(view, GenerateBackgroundItemViewCallback(view, 0))
        // onBound runs last, after every view property above has been set.
        view.onBound?.invoke()
    }

    override fun bind(o: Any, other: C_2) {
        val view = o as GenerateBackgroundItemView
        // A model of another type gives nothing to compare against, so all values are pushed, as
        // in the single-argument bind.
        if (other !is GenerateBackgroundItemViewModel) {
            view.setClickListener(clickListener)
            view.setGridCol(gridCol)
            view.setLoadMore(null)
            view.setItem(item)
            return
        }
        // The listener is compared only by presence, matching equals, so swapping one non-null
        // listener for another does not reach the view here.
        if (clickListener == null != (other.clickListener == null)) {
            view.setClickListener(clickListener)
        }
        if (gridCol != null) {
            if (gridCol != other.gridCol) {
                view.setGridCol(gridCol)
            }
        } else if (other.gridCol != null) {
            view.setGridCol(gridCol)
        }
        val currentItem = item
        val otherItem = other.item
        // Setters run only when a value differs, including a change between null and non-null.
        if (currentItem != null) {
            if (currentItem != otherItem) {
                view.setItem(item)
            }
        } else if (otherItem != null) {
            view.setItem(item)
        }
    }

    override fun unbind(o: Any) {
        val view = o as GenerateBackgroundItemView
        // Clearing the listener keeps a recycled view from calling into a model that is no longer
        // bound; the item and gridCol stay on the view.
        view.setClickListener(null)
        view.setLoadMore(null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is GenerateBackgroundItemViewModel) {
            return false
        } else if (!super.equals(other)) {
            return false
        } else if (item != null) {
            if (item != other.item) {
                return false
            }
        } else if (other.item != null) {
            return false
        }

        if (gridCol != null) {
            if (gridCol != other.gridCol) {
                return false
            }
        } else if (other.gridCol != null) {
            return false
        }

        // Two models with different non-null listeners compare equal, so a listener change alone
        // does not cause a rebind.
        return (clickListener == null) == (other.clickListener == null)
    }

    override fun hashCode(): Int {
        // 28629151 is 31^5
        val base = super.hashCode() * 28629151
        // The hash mixes the same properties as equals; for example, with item and gridCol null
        // and a listener set, the result is ((base * 31 + 0) * 31 + 1) * 31.
        val withItem = (base + (item?.hashCode() ?: 0)) * 31
        val withGridCol = withItem + (gridCol?.hashCode() ?: 0)
        return (withGridCol * 31 + (if (clickListener != null) 1 else 0)) * 31
    }

    override fun getViewType(): Int {
        // All instances share view type 0, so any recycled view from this model can be reused by
        // another.
        return 0
    }

    override fun getDefaultLayout(): Int {
        // buildView creates the view, so the layout-resource path is never used for this model.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun id(id: Long): C_2 {
        super.id(id)
        return this
    }

    override fun toString(): String {
        return "GenerateBackgroundItemViewModel_{item_Template=" + item + ", gridCol_String=" + gridCol + ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
    }

    /**
     * Returns its first argument unchanged, which in Epoxy's getSpanSize is the total span count,
     * so the item fills a whole row.
     */
    override fun getSpanSize(i: Int, position: Int, itemCount: Int): Int {
        return i
    }
}
