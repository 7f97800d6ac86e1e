/*
 * Shows the layers in an epoxy list driven by a lazily created main-menu controller. The
 * constructor inflates the layout, checks that the required children are present and binds the
 * done button and the list. Callers add swipe and drag handling afterwards; both accept only image
 * and text item models. `insertLayer` adds a layer to the controller at a clamped index, then
 * launches a coroutine with that same index.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import adapters.CallbackAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.J_2
import app.editor.bindings.TaggedHolder
import callbacks.ActionCallback
import callbacks.ValueCallback2
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.H_2
import com.airbnb.epoxy.I_2
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.facebook.appevents.o_2
import coroutines.CoroutineLauncher
import dispatch.DispatchWrapper
import app.editor.listeners2.LayerMenuItem
import app.editor.listeners2.ScrollToLayerAction
import app.editor.listeners2.ViewClickAdapter
import holders.EditorMenuLayerBinding
import app.ui.DismissLambda
import lazyfactory.LazyFactory
import lazyvalue.LazyValue
import app.editor.DependencyProvider
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuEpoxyRecyclerView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMenuImageItemModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMenuTextItemModel

class EditorMenuLayerView(
  context: Context,
  attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

  val binding: EditorMenuLayerBinding

  /**
   * Created on first access, which happens in init when the list receives its controller.
   */
  private val layerItemControllerLazy: LazyValue<*> = LazyFactory.create(DependencyProvider(12))

  val layerItemController: EditorMainMenuEpoxyController
    get() = layerItemControllerLazy.value as EditorMainMenuEpoxyController

  init {
    LayoutInflater.from(context).inflate(2131558556, this)

    val done: TextView = findRequiredView(2131362001)
    // These results are discarded; the lookups only make construction fail when the layout lacks a
    // view.
    findRequiredView<ImageView>(2131362902)
    val layerList: EpoxyRecyclerView = findRequiredView<EditorMainMenuEpoxyRecyclerView>(2131362929)
    findRequiredView<TextView>(2131363259)
    findRequiredView<ConstraintLayout>(2131363446)

    // The binding keeps only this view, the done button and the layer list.
    binding = EditorMenuLayerBinding(this, done, layerList, 24)

    layerList.setController(layerItemController)
  }

  // Looks up a child view, failing with the resource name when the layout lacks it.
  private fun <T : View> findRequiredView(id: Int): T {
    @Suppress("UNCHECKED_CAST")
    return o_2.y(id, this) as T?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
  }

  /**
   * The cast matches the type the list was looked up as in init.
   */
  fun setSwipeLeftListener(callback: ValueCallback2) {
    val layerList = binding.layerList as EditorMainMenuEpoxyRecyclerView
    val callbackAdapter = CallbackAdapter(3, callback)
    // The class list limits the swipe handling to image and text item models.
    val touchCallback = I_2(
      layerList,
      3084,
      arrayOf(
        EditorMenuImageItemModel::class.java,
        EditorMenuTextItemModel::class.java
      ).asList()
    )
    val dispatchWrapper = DispatchWrapper(callbackAdapter, 12)
    J_2(H_2(touchCallback, dispatchWrapper)).e(layerList)
  }

  fun insertLayer(layer: LayerMenuItem, integer: Int?) {
    // Out-of-range and null indexes fall back to 0. With 3 items, index 3 is kept, while 4, -1 and
    // null all become 0.
    val intValue = integer?.takeIf { it >= 0 && it <= layerItemController.items.size } ?: 0
    layerItemController.addLayer(layer, intValue)

    // This runs after `addLayer`, so the coroutine works with an index that now exists in the
    // list.
    CoroutineLauncher.launch(e_2.w(this), null, null, ScrollToLayerAction(this, intValue, null), 3)
  }

  fun setDoneClickListener(listener: View.OnClickListener) {
    c_2.M(binding.done as TextView, ViewClickAdapter(2, listener))
  }

  /**
   * Unlike the swipe handling, this gets the controller itself. The callback is wrapped in
   * `DismissLambda` and handed over together with the controller.
   */
  fun setDraggingListener(callback: ActionCallback) {
    val layerList = binding.layerList as EditorMainMenuEpoxyRecyclerView
    val controller = layerItemController
    val dismissListener = DismissLambda(callback, 2)
    val touchCallback = I_2(
      controller,
      layerList,
      196611,
      listOf(EditorMenuImageItemModel::class.java, EditorMenuTextItemModel::class.java)
    )
    val holder = TaggedHolder(29, controller, dismissListener)
    J_2(H_2(touchCallback, controller, holder)).e(layerList)
  }

  companion object {
    /** The stability flag the Compose compiler gives the class (0: stable); read only to load the class. */
    @JvmField
    val STABLE: Int = 0
  }
}
