/*
 * Holds one adjust item's values through chained setters and builds an AdjustItemView in code
 * rather than from a layout. On bind it copies the values onto the view, then applies them to the
 * binding: the icon, the title, the green dot, the selected state of the container and the icon,
 * and the container's click listener. Unbind removes that listener. equals and hashCode compare
 * the values but only whether a listener is present.
 */
package ixvelio.app.remove.screen.editor.adjustment

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel

/** Epoxy model of one adjust-menu item ([AdjustItemView]): icon, title, changed-value dot, selection and click. */
class AdjustItemEpoxyModel : EpoxyModel<AdjustItemView>() {
    /**
     * -1 means no icon; bind sets an image only for positive values.
     */
    private var icon: Int = -1
    private var title: String = ""
    private var greenDotVisible = false
    private var itemSelected = false
    private var clickListener: View.OnClickListener? = null

    /**
     * Overridden so the chain keeps returning this type and its setters.
     */
    override fun id(key: CharSequence?): AdjustItemEpoxyModel = apply { super.id(key) }

    fun icon(icon: Int): AdjustItemEpoxyModel = apply { this.icon = icon }

    fun title(title: String): AdjustItemEpoxyModel = apply { this.title = title }

    fun greenDotVisible(visible: Boolean): AdjustItemEpoxyModel = apply { greenDotVisible = visible }

    fun itemSelected(selected: Boolean): AdjustItemEpoxyModel = apply { itemSelected = selected }

    fun clickListener(listener: View.OnClickListener?): AdjustItemEpoxyModel = apply { clickListener = listener }

    /**
     * buildView creates the view directly, so no layout resource is inflated.
     */
    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = AdjustItemView(parent.context)

    /** Stores the values on the view and shows them; an icon of 0 or less keeps the current image. */
    override fun bind(view: AdjustItemView) {
        view.icon = icon
        view.title = title
        view.greenDotVisible = greenDotVisible
        view.itemSelected = itemSelected
        view.clickListener = clickListener
        val binding = view.binding
        if (icon > 0) binding.iconView.setImageResource(icon)
        binding.titleView.text = title
        // GONE rather than INVISIBLE, so a hidden dot takes no space.
        binding.greenDotView.visibility = if (greenDotVisible) View.VISIBLE else View.GONE
        binding.containerView.isSelected = itemSelected
        binding.iconView.isSelected = itemSelected
        // A null listener clears one left from an earlier bind on a recycled view.
        binding.containerView.setOnClickListener(clickListener)
    }

    override fun unbind(view: AdjustItemView) {
        // Detaching the listener keeps a recycled view from firing the previous item's click.
        view.binding.containerView.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdjustItemEpoxyModel || !super.equals(other)) return false
        // Comparing listeners by presence means replacing one listener with another does not by
        // itself mark the model as changed.
        return icon == other.icon && title == other.title && greenDotVisible == other.greenDotVisible &&
            itemSelected == other.itemSelected && (clickListener == null) == (other.clickListener == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + icon
        result = 31 * result + title.hashCode()
        result = 31 * result + greenDotVisible.hashCode()
        result = 31 * result + itemSelected.hashCode()
        // Matches equals: 1 for any listener and 0 for none, so equal models get equal hashes.
        result = 31 * result + (if (clickListener != null) 1 else 0)
        return result
    }
}
