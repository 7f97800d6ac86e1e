/*
 * Epoxy model identical in its rules to the plain template-cell model, but it builds a
 * TemplateItemRatio1080x1440View. That view overrides applyAspectRatio to fix the preview at
 * 1080:1440 whatever ratio the template reports. The controller adds it through addTo, which
 * insists that gridCol (bit 1) and item (bit 0) are flagged. Epoxy then binds the four fields onto
 * the view, either all of them or only those that differ from the previous model. After that,
 * handlePostBind calls bindItem, which lays out and loads the cell and runs loadMore.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet
import ixvelio.app.remove.melvovan.data.template.Template

public class HomeTemplateItemRatio1080x1440Model : EpoxyModel<TemplateItemRatio1080x1440View>(),
    GeneratedModel<TemplateItemRatio1080x1440View> {
  /**
   * requiredFlags is checked only in addTo; bits 0 and 1 stand for item and gridCol.
   */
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

  override fun handlePostBind(view: TemplateItemRatio1080x1440View, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    // Runs after the bind methods, so bindItem reads this model's item and gridCol; when bindItem
    // calls applyAspectRatio, the fixed 1080:1440 ratio is what applies.
    view.bindItem()
  }

  override fun handlePreBind(holder: com.airbnb.epoxy.EpoxyViewHolder, view: TemplateItemRatio1080x1440View, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
  }

  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
    // The order of the checks decides the message: when neither field is flagged, the gridCol
    // error is the one thrown.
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

  override fun bind(view: TemplateItemRatio1080x1440View) {
    view.clickListener = clickListener
    // The non-null assertions throw NullPointerException on a missing item or gridCol.
    view.gridCol = gridCol!!
    view.loadMore = loadMore
    view.item = item!!
  }

  /**
   * When the previous model is of another class, the view gets a full bind. Otherwise only the
   * fields that differ are written back, and the listener and loadMore count as differing only
   * when one of them is null and the other is not.
   */
  override fun bind(view: TemplateItemRatio1080x1440View, previouslyBoundModel: EpoxyModel<*>): Unit {
    if (previouslyBoundModel !is HomeTemplateItemRatio1080x1440Model) {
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

  override fun unbind(view: TemplateItemRatio1080x1440View) {
    // The callbacks are cleared so a recycled cell cannot invoke them; the item and gridCol values
    // remain.
    view.clickListener = null
    view.loadMore = null
  }

  override fun buildView(parent: ViewGroup): View {
    // The view is created in code with no attributes; it fills the width and wraps its height.
    val inflatedView = TemplateItemRatio1080x1440View(parent.context, null)
            .apply() {
                layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
    return inflatedView
  }

  override fun id(id: Long): EpoxyModel<TemplateItemRatio1080x1440View> {
    super.id(id)
    return this
  }

  /**
   * Returns the whole span count: in a 4-column grid this is 4.
   */
  override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int = spanCount

  override fun getViewType(): Int = 0

  override fun hashCode(): Int {
    // 28629151 is 31^5
    var result = super.hashCode() * 28629151
    result = result + (item?.hashCode() ?: 0)
    result = 31 * result + (gridCol?.hashCode() ?: 0)
    result = 31 * result + (if (clickListener != null) 1 else 0)
    result = 31 * result + (if (loadMore != null) 1 else 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HomeTemplateItemRatio1080x1440Model) return false
    if (!super.equals(other)) return false

    if (item != other.item) return false
    if (gridCol != other.gridCol) return false
    if ((clickListener == null) != (other.clickListener == null)) return false
    if ((loadMore == null) != (other.loadMore == null)) return false

    return true
  }

  override fun toString(): String {
    return "HomeTemplateItemViewRatio1080_1440Model_{" +
        "item_Template=" + item +
        ", gridCol_String=" + gridCol +
        ", clickListener_OnClickListener=" + clickListener +
        "}" +
        super.toString()
  }
}
