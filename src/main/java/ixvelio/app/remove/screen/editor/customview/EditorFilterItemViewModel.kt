/*
 * Epoxy model that describes one filter card and applies it to an EditorFilterItemView. A
 * controller sets the fields through the chained setters and then adds the model, which fails
 * unless item was set. Epoxy then binds it. The full bind copies every field, the diff bind copies
 * only the fields that differ from the previous model, and handlePostBind calls updateViews so the
 * card redraws from the copied values. equals and hashCode cover the same fields, which lets Epoxy
 * tell whether a card needs rebinding.
 */
package ixvelio.app.remove.screen.editor.customview

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import filters.FilterItem
import java.util.BitSet

internal class EditorFilterItemViewModel : EpoxyModel<EditorFilterItemView>(),
  GeneratedModel<EditorFilterItemView> {

  var item: FilterItem? = null
  // Bit 0 marks that the required item was set.
  val assignedAttributes = BitSet(5)
  var uri: Uri? = null
  var isSelected: Boolean = false
  var shouldShowSetting: Boolean = false
  var clickListener: View.OnClickListener? = null

  override fun handlePostBind(view: EditorFilterItemView, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    // Runs after either bind, so the fields copied there reach the screen only at this point.
    view.updateViews()
  }

  override fun handlePreBind(holder: EpoxyViewHolder, view: EditorFilterItemView, position: Int) {
    validateStateHasNotChangedSinceAdded(
      "The model was changed between being added to the controller and being bound.",
      position
    )
  }

  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
    // item() sets bit 0, so a model built without an item fails here rather than at bind, where
    // item!! would throw.
    if (!assignedAttributes.get(0)) {
      throw IllegalStateException("A value is required for setItem")
    }
  }

  override fun bind(view: EditorFilterItemView) {
    with(view) {
      clickListener = this@EditorFilterItemViewModel.clickListener
      itemSelected = this@EditorFilterItemViewModel.isSelected
      uri = this@EditorFilterItemViewModel.uri
      shouldShowSetting = this@EditorFilterItemViewModel.shouldShowSetting
      this.item = this@EditorFilterItemViewModel.item!!
    }
  }

  override fun bind(view: EditorFilterItemView, previouslyBoundModel: EpoxyModel<*>) {
    // Without a comparable previous model, every field is copied.
    if (previouslyBoundModel !is EditorFilterItemViewModel) {
      bind(view)
      return
    }
    // Each field is written only if it differs from the previous model, and updateViews then
    // redraws all of them.
    if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
      view.clickListener = clickListener
    }
    if (isSelected != previouslyBoundModel.isSelected) {
      view.itemSelected = isSelected
    }
    if (uri != previouslyBoundModel.uri) {
      view.uri = uri
    }
    if (shouldShowSetting != previouslyBoundModel.shouldShowSetting) {
      view.shouldShowSetting = shouldShowSetting
    }
    if (item != previouslyBoundModel.item) {
      view.item = item!!
    }
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is EditorFilterItemViewModel) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (item != other.item) {
      return false
    }
    if (uri != other.uri) {
      return false
    }
    if (isSelected != other.isSelected) {
      return false
    }
    if (shouldShowSetting != other.shouldShowSetting) {
      return false
    }
    // Listener identity doesn't count, only whether a listener is set.
    return (clickListener == null) == (other.clickListener == null)
  }

  override fun hashCode(): Int {
    // Mixes in the same fields that equals compares, so equal models give equal hashes.
    val base = super.hashCode() * 28629151
    val withItem = (base + (item?.hashCode() ?: 0)) * 31
    return (((withItem + (uri?.hashCode() ?: 0)) * 31 + (if (isSelected) 1 else 0)) * 31 +
      (if (shouldShowSetting) 1 else 0)) * 31 + (if (clickListener != null) 1 else 0)
  }

  override fun unbind(view: EditorFilterItemView) {
    // Dropping the listener keeps a recycled card from calling back into this model.
    with(view) {
      clickListener = null
    }
  }

  override fun buildView(parent: ViewGroup): EditorFilterItemView {
    return EditorFilterItemView(parent.context, null).apply {
      layoutParams = ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
    }
  }

  /**
   * buildView creates the card in code, so there is no layout resource.
   */
  override fun getDefaultLayout(): Int =
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  /**
   * The card fills its whole row: with a span count of 3 it takes all 3.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  override fun getViewType(): Int = 0

  override fun id(id: Long): EpoxyModel<EditorFilterItemView> {
    super.id(id)
    return this
  }

  override fun toString(): String {
    return "EditorFilterItemViewModel_{item_FilterItem=" + item + ", uri_Uri=" + uri +
      ", itemSelected_Boolean=" + isSelected + ", shouldShowSetting_Boolean=" + shouldShowSetting +
      ", clickListener_OnClickListener=" + clickListener + "}" + super.toString()
  }

  /** The generated setters the controller builds its models with. */
  fun item(item: FilterItem): EditorFilterItemViewModel {
    // Records that item was given, which addTo checks.
    assignedAttributes.set(0)
    // onMutation, called by every setter, lets Epoxy flag a change made after the model was added.
    onMutation()
    this.item = item
    return this
  }

  fun uri(uri: Uri?): EditorFilterItemViewModel {
    onMutation()
    this.uri = uri
    return this
  }

  fun isSelected(isSelected: Boolean): EditorFilterItemViewModel {
    onMutation()
    this.isSelected = isSelected
    return this
  }

  fun isShowSetting(showSetting: Boolean): EditorFilterItemViewModel {
    onMutation()
    shouldShowSetting = showSetting
    return this
  }

  /** A tap on the item's card, handed the model, its view, the tapped view and its position. */
  fun onClickIcon(listener: OnModelClickListener<EditorFilterItemViewModel, EditorFilterItemView>?): EditorFilterItemViewModel {
    onMutation()
    // A null listener clears the click handler; a non-null one is wrapped before it reaches the
    // view.
    clickListener = listener?.let { WrappedEpoxyModelClickListener(it) }
    return this
  }
}
