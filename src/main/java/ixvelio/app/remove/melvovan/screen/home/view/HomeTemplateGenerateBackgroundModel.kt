/*
 * Epoxy model for one full-width background cell: a HomeTemplateGenerateBackgroundView built in
 * code, which shows an image URI and takes a click listener. The controller adds the model through
 * addTo, which rejects it unless bit 0 of requiredFlags is set. Epoxy then calls handlePreBind,
 * bind and handlePostBind in that order. bind only copies the model's fields onto the view, and
 * handlePostBind pushes the view's fields into its binding, so the container and image change only
 * after both steps have run.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import com.airbnb.epoxy.EpoxyViewHolder
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

public class HomeTemplateGenerateBackgroundModel : EpoxyModel<HomeTemplateGenerateBackgroundView>(),
    GeneratedModel<HomeTemplateGenerateBackgroundView> {
  @JvmField
  public val requiredFlags: BitSet = BitSet(2)

  @JvmField
  public var uri: Uri? = null

  @JvmField
  public var clickListener: SplashNavigateState? = null

  override fun handlePostBind(view: HomeTemplateGenerateBackgroundView, position: Int) {
    // With Epoxy's debug validation on, this compares the current hashCode with the one recorded
    // when the model was added, and throws if a field changed in between.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    val binding = view.binding
    binding.container.setOnClickListener(view.clickListener)
    binding.image.setImageURI(view.uri)
  }

  override fun handlePreBind(holder: EpoxyViewHolder, view: HomeTemplateGenerateBackgroundView, position: Int) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
  }

  override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    addWithDebugValidation(controller)
    if (!requiredFlags.get(0)) {
      throw IllegalStateException("A value is required for setUri")
    }
  }

  public override fun getDefaultLayout(): Int {
    // The view comes from buildView, so there is no layout resource to return.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun bind(view: HomeTemplateGenerateBackgroundView) {
    view.clickListener = clickListener
    view.uri = uri
  }

  /**
   * Partial rebind against the model that last used this view. The listener is compared only by
   * whether it is null, as in equals and hashCode, and the uri is compared by equality.
   */
  override fun bind(view: HomeTemplateGenerateBackgroundView, previouslyBoundModel: EpoxyModel<*>): Unit {
    if (previouslyBoundModel !is HomeTemplateGenerateBackgroundModel) {
            bind(view)
            return
        }
    if ((clickListener == null) != (previouslyBoundModel.clickListener == null)) {
        view.clickListener = clickListener
    }
    if (uri != previouslyBoundModel.uri)
        view.uri = uri
  }

  override fun unbind(view: HomeTemplateGenerateBackgroundView) {
    // Only the listener is dropped; the uri stays on the view until the next bind.
    view.clickListener = null
  }

  override fun buildView(parent: ViewGroup): View {
    // Fills the parent's width; the height wraps the content.
    val inflatedView = HomeTemplateGenerateBackgroundView(parent.context, null)
            .apply() {
                layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
    return inflatedView
  }

  override fun id(id: Long): EpoxyModel<HomeTemplateGenerateBackgroundView> {
    super.id(id)
    return this
  }

  /**
   * The cell spans the whole row, so in a 3-span grid this returns 3.
   */
  override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int = spanCount

  override fun getViewType(): Int = 0

  override fun hashCode(): Int {
    // 28629151 is 31^5
    var result = super.hashCode() * 28629151
    result = result + (uri?.hashCode() ?: 0)
    // Worked example with a listener set: result = super.hashCode() * 28629151 + uri hash, then
    // result becomes 31 * result + 1.
    result = 31 * result + (if (clickListener != null) 1 else 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HomeTemplateGenerateBackgroundModel) return false
    if (!super.equals(other)) return false

    if (uri != other.uri) return false
    if ((clickListener == null) != (other.clickListener == null)) return false

    return true
  }

  override fun toString(): String {
    return "HomeTemplateGenerateBackgroundViewModel_{" +
        "uri_Uri=" + uri +
        ", clickListener_OnClickListener=" + clickListener +
        "}" +
        super.toString()
  }
}
