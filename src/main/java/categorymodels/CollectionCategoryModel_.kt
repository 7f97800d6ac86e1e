/*
 * Holds one category chip's title, thumbnail path, selection state and click listener as an Epoxy
 * model. Each setter calls onMutation before writing, which lets Epoxy reject changes made after
 * the model was added. addTo rejects a model without a title. bind copies the fields onto a
 * CollectionCategoryView built in code, and equals and hashCode compare the same fields, so
 * Epoxy's diffing rebinds only chips whose data changed.
 */
package categorymodels

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener

/** Epoxy model of a [CollectionCategoryView] (a category chip of the insert-layer sheet); the category title is required. */
class CollectionCategoryModel_ : EpoxyModel<CollectionCategoryView>() {

    /**
     * Stays null until category() is called; addTo checks it.
     */
    private var category: String? = null
    private var thumbnailPath: String? = null
    private var isSelected: Boolean = false
    private var clickListener: View.OnClickListener? = null

    /**
     * Overridden only to return this type, so a chain of setters can go on after id().
     */
    override fun id(id: CharSequence?): CollectionCategoryModel_ {
        super.id(id)
        return this
    }

    fun category(category: String): CollectionCategoryModel_ {
        onMutation()
        this.category = category
        return this
    }

    fun thumbnailPath(thumbnailPath: String?): CollectionCategoryModel_ {
        onMutation()
        this.thumbnailPath = thumbnailPath
        return this
    }

    fun isSelected(isSelected: Boolean): CollectionCategoryModel_ {
        onMutation()
        this.isSelected = isSelected
        return this
    }

    /** The click reports this model, its view, the clicked view and the adapter position. */
    fun onItemClicked(listener: OnModelClickListener<CollectionCategoryModel_, CollectionCategoryView>?): CollectionCategoryModel_ {
        onMutation()
        // A null listener clears the click handler. Otherwise the wrapper turns the model-aware
        // listener into a plain View.OnClickListener that is set on the view in bind.
        clickListener = listener?.let { WrappedEpoxyModelClickListener(it) }
        return this
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        // Runs after super.addTo, so a model added without a title throws IllegalStateException at
        // that point.
        check(category != null) { "A value is required for category" }
    }

    /**
     * The view comes from buildView instead of a layout resource, so asking for a layout always
     * throws.
     */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    // Epoxy's generated models of programmatic views: 0 lets Epoxy key the view type by model class.
    override fun getViewType(): Int = 0

    /**
     * Uses wrap-content MarginLayoutParams, so the parent sizes each chip by its content.
     */
    override fun buildView(parent: ViewGroup): View = CollectionCategoryView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: CollectionCategoryView) {
        // The empty fallback is only used if bind runs without addTo's check having passed.
        view.setCategory(category ?: "")
        view.setThumbnailPath(thumbnailPath)
        view.setItemSelected(isSelected)
        view.setOnClickListener(clickListener)
    }

    /**
     * Clears the listener so a recycled view does not keep a click handler tied to an earlier
     * model.
     */
    override fun unbind(view: CollectionCategoryView) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CollectionCategoryModel_ || !super.equals(other)) return false
        // Listeners count only as present or absent, as in Epoxy's generated models.
        return category == other.category && thumbnailPath == other.thumbnailPath &&
            isSelected == other.isSelected && (clickListener == null) == (other.clickListener == null)
    }

    /**
     * Mirrors equals: the listener adds 1 when present and 0 when absent, so equal models get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (thumbnailPath?.hashCode() ?: 0)
        result = 31 * result + if (isSelected) 1 else 0
        return 31 * result + if (clickListener != null) 1 else 0
    }
}
