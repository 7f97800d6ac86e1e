/*
 * Epoxy model for a template cell drawn by TemplateItemView, which holds a Template, a grid column
 * string, a click listener and a loadMore callback. addTo rejects the model unless bits 1
 * (gridCol) and 0 (item) of requiredFlags are set. bind and the partial bind copy the fields onto
 * the view. handlePostBind then calls bindItem, which parses gridCol, loads the thumbnail, sets
 * the title and badge, and finally runs loadMore. So bindItem always sees this bind's values, and
 * it runs again on every bind, even when the partial bind changed nothing.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet
import ixvelio.app.remove.melvovan.data.template.Template

public class HomeTemplateItemModel : EpoxyModel<TemplateItemView>(), GeneratedModel<TemplateItemView> {
  @JvmField
  public val requiredFlags: BitSet = BitSet(4)

  @JvmField
  public var item: Template? = null

  @JvmField
  public var gridCol: String? = null

  @JvmField
  public var clickListener: EditorScreenState? = null

  @JvmField
  public var loadMore: (() -> Unit)? = null

  override fun handlePostBind(view: TemplateItemView, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    // bindItem reads item, so the item must already be on the view; bind has set it before this
    // runs.
    view.bindItem()
  }

  override fun handlePreBind(holder: com.airbnb.epoxy.EpoxyViewHolder, view: TemplateItemView, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
  }

  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
    if (!requiredFlags.get(1)) {
      throw IllegalStateException("A value is required for setGridCol")
    }
    if (!requiredFlags.get(0)) {
      throw IllegalStateException("A value is required for setItem")
    }
  }

  public override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun bind(view: TemplateItemView) {
    view.clickListener = clickListener
    // The non-null assertions throw NullPointerException if item or gridCol is still null.
    view.gridCol = gridCol!!
    view.loadMore = loadMore
    view.item = item!!
  }

  /**
   * gridCol and item are compared by equality; the listener and loadMore only by whether they are
   * null, matching equals and hashCode.
   */
  override fun bind(view: TemplateItemView, previouslyBoundModel: EpoxyModel<*>): Unit {
    if (previouslyBoundModel !is HomeTemplateItemModel) {
            bind(view)
            return
        }
    if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
        view.clickListener = clickListener
    }
    if (gridCol != previouslyBoundModel.gridCol)
        view.gridCol = gridCol!!
    if ((loadMore == null) != (previouslyBoundModel.loadMore == null)) {
        view.loadMore = loadMore
    }
    if (item != previouslyBoundModel.item)
        view.item = item!!
  }

  override fun unbind(view: TemplateItemView) {
    // item and gridCol stay on the view; only the callbacks are cleared, so a recycled view cannot
    // call out of date ones.
    view.clickListener = null
    view.loadMore = null
  }

  override fun buildView(parent: ViewGroup): View {
    val inflatedView = TemplateItemView(parent.context, null)
            .apply() {
                layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
    return inflatedView
  }

  override fun id(id: Long): EpoxyModel<TemplateItemView> {
    super.id(id)
    return this
  }

  /**
   * Full width: with spanCount 2 the cell takes both columns.
   */
  override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int = spanCount

  override fun getViewType(): Int = 0

  override fun hashCode(): Int {
    // 28629151 is 31^5
    var result = super.hashCode() * 28629151
    // Fields fold in the order item, gridCol, listener flag, loadMore flag; with the listener set
    // and loadMore null, the last two steps add 1 and then 0.
    result = result + (item?.hashCode() ?: 0)
    result = 31 * result + (gridCol?.hashCode() ?: 0)
    result = 31 * result + (if (clickListener != null) 1 else 0)
    result = 31 * result + (if (loadMore != null) 1 else 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HomeTemplateItemModel) return false
    if (!super.equals(other)) return false

    if (item != other.item) return false
    if (gridCol != other.gridCol) return false
    if ((clickListener == null) != (other.clickListener == null)) return false
    if ((loadMore == null) != (other.loadMore == null)) return false

    return true
  }

  override fun toString(): String {
    return "HomeTemplateItemViewModel_{" +
        "item_Template=" + item +
        ", gridCol_String=" + gridCol +
        ", clickListener_OnClickListener=" + clickListener +
        "}" +
        super.toString()
  }
}
