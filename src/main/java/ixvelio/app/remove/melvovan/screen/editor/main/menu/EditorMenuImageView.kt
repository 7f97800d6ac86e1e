/*
 * Builds the editing menu for one image layer. The constructor inflates the layout, looks up every
 * child view by id and wraps them in a binding. It then gives each action view its own click
 * handler and attaches a lazily created color controller to the recycler row. `setItem` must run
 * before `menuItem` is read. It loads the thumbnail and title, and decides which sections show for
 * graphic, sample and locked items. The overridden view properties pass the bound views to the
 * `LayerMenuItemView` base.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.editor.bindings.EditorMenuImageBinding
import callbacks.BrushSizeCallback
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.c_2
import com.facebook.appevents.o_2
import compat.ContextColors
import app.editor.listeners2.ColorPickerMenuAction
import app.editor.listeners2.ImageMenuClickHandler
import app.editor.listeners2.LayerMenuItem
import app.editor.listeners2.LayerMenuItemView
import app.editor.listeners2.ViewClickAdapter
import imageloader.ImageLoaders
import imagerequest.ImageRequestBuilder
import includes.SampleDoneBinding
import lazyfactory.LazyFactory
import lazyvalue.LazyValue
import app.editor.DependencyProvider
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.LayerActionItemView

class EditorMenuImageView(
  context: Context,
  attrs: AttributeSet?
) : LayerMenuItemView(context, attrs) {

  val binding: EditorMenuImageBinding

  /**
   * Creation is deferred to the first read of `colorEpoxyController`, which happens in init when
   * the recycler gets its controller.
   */
  private val colorEpoxyControllerLazy: LazyValue<*> = LazyFactory.create(DependencyProvider(11))

  private val colorEpoxyController: ColorEpoxyController
    get() = colorEpoxyControllerLazy.value as ColorEpoxyController

  /**
   * Stays unset until `setItem`, so reading `menuItem` earlier throws
   * `UninitializedPropertyAccessException`.
   */
  private lateinit var item: EditorMenuImageItem

  var colorCallback: BrushSizeCallback? = null

  var callback: BrushSizeCallback? = null

  init {
    // The layout is inflated with this view as its parent, so the lookups below search this view's
    // own children.
    LayoutInflater.from(context).inflate(2131558555, this)

    val color: LayerActionItemView = findRequiredView(2131361997)
    val done: TextView = findRequiredView(2131362001)
    val outline: LayerActionItemView = findRequiredView(2131362008)
    val drop: LayerActionItemView = findRequiredView(2131362009)
    val sampleBadge: ImageView = findRequiredView(2131362010)
    val flip: LayerActionItemView = findRequiredView(2131362012)
    val adjust: LayerActionItemView = findRequiredView(2131362014)
    val sampleDoneGroup: LinearLayout = findRequiredView(2131362520)
    // The `first` part of this binding is shown for locked items in `setItem`, and its `second`
    // part gets the click handler tagged 9.
    val sampleDone = SampleDoneBinding.bind(findRequiredView<View>(2131362522))
    val lock: LayerActionItemView = findRequiredView(2131362868)
    // The result is discarded; the lookup only makes construction fail when the layout lacks this
    // view.
    findRequiredView<LinearLayout>(2131362870)
    val crop: LayerActionItemView = findRequiredView(2131362871)
    val rotate: LayerActionItemView = findRequiredView(2131362872)
    val cutout: LayerActionItemView = findRequiredView(2131362874)
    val mask: LayerActionItemView = findRequiredView(2131362875)
    val filter: LayerActionItemView = findRequiredView(2131362877)
    val thumbnail: EditorMenuThumbnailImageView = findRequiredView(2131362902)
    val recyclerView: EpoxyRecyclerView = findRequiredView(2131362983)
    val scroller: NestedScrollView = findRequiredView(2131363014)
    val title: TextView = findRequiredView(2131363259)
    // This lookup is also kept only for its presence check.
    findRequiredView<ConstraintLayout>(2131363446)

    binding = EditorMenuImageBinding(
      this,
      color,
      done,
      outline,
      drop,
      sampleBadge,
      flip,
      adjust,
      sampleDoneGroup,
      sampleDone,
      lock,
      crop,
      rotate,
      cutout,
      mask,
      filter,
      thumbnail,
      recyclerView,
      scroller,
      title
    )

    // Each action view gets a separate handler built on this menu, with a distinct integer tag;
    // tag 5 is given to the color picker below.
    c_2.M(color, ImageMenuClickHandler(this, 6))
    c_2.M(rotate, ImageMenuClickHandler(this, 10))
    c_2.M(crop, ImageMenuClickHandler(this, 11))
    c_2.M(filter, ImageMenuClickHandler(this, 12))
    c_2.M(cutout, ImageMenuClickHandler(this, 13))
    c_2.M(adjust, ImageMenuClickHandler(this, 0))
    c_2.M(outline, ImageMenuClickHandler(this, 1))
    c_2.M(lock, ImageMenuClickHandler(this, 2))
    c_2.M(drop, ImageMenuClickHandler(this, 3))
    c_2.M(sampleBadge, ImageMenuClickHandler(this, 4))
    c_2.M(flip, ImageMenuClickHandler(this, 7))
    c_2.M(mask, ImageMenuClickHandler(this, 8))

    c_2.M(sampleDone.second, ImageMenuClickHandler(this, 9))

    recyclerView.setItemSpacingDp(8)

    // This first read of `colorEpoxyController` creates the controller, and the same instance is
    // reused after that.
    recyclerView.setController(colorEpoxyController)

    // Color choices from the list go through a `ColorPickerMenuAction` that wraps the handler
    // tagged 5.
    colorEpoxyController.setCallbacks(
      ColorPickerMenuAction(ImageMenuClickHandler(this, 5), this)
    )
  }

  // Looks up a child view, failing with the resource name when the layout lacks it.
  private fun <T : View> findRequiredView(id: Int): T {
    // The cast is unchecked, so a view of the wrong type fails with `ClassCastException` where the
    // caller assigns it, not here; only a missing view produces the `NullPointerException`.
    @Suppress("UNCHECKED_CAST")
    return o_2.y(id, this) as T?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
  }

  /**
   * Throws if `setItem` has not been called yet.
   */
  override val menuItem: EditorMenuImageItem
    get() = item

  override val optionLockView: LayerActionItemView
    get() = binding.optionLock

  override val outlineView: LayerActionItemView
    get() = binding.btnOutline

  override val adjustView: LayerActionItemView
    get() = binding.optionAdjust

  override val shadowView: LayerActionItemView
    get() = binding.btnShadow

  override val scrollView: NestedScrollView
    get() = binding.scroller

  fun setDoneClickListener(listener: View.OnClickListener) {
    c_2.M(binding.btnDone, ViewClickAdapter(1, listener))
  }

  /**
   * Replaces the current item and refreshes every part of the menu from it, so it can be called
   * again when the layer changes.
   */
  fun setItem(item: EditorMenuImageItem) {
    this.item = item

    val thumbnail = binding.thumbnail
    // The image request is only enqueued, so the thumbnail may appear after this method returns.
    val imageLoader = ImageLoaders.imageLoader(thumbnail.context)
    val request = ImageRequestBuilder(thumbnail.context)
    request.data(item.uri)
    request.target(thumbnail)
    imageLoader.enqueue(request.build())

    binding.title.text = item.title

    // The color row appears only for graphic items; its selection is then synced to the item's
    // color.
    binding.colorRow.visibility = if (this.item.isGraphic) View.VISIBLE else View.GONE

    this.colorEpoxyController.setSelectedItem(this.item.color)

    // Both updates are inherited and run after `item` is set, so they see the new item.
    updateLockState()

    updateVisibility()

    // The three visibilities work as follows: a locked item shows only the sample-done group; a
    // sample that is not locked shows the badge; an item that is neither shows the scroller.
    binding.sampleDone.first.visibility = if (item.isLocked) View.VISIBLE else View.GONE

    binding.sampleBadge.visibility =
      if (item.isSample && !item.isLocked) View.VISIBLE else View.GONE

    binding.scroller.visibility =
      if (!item.isSample && !item.isLocked) View.VISIBLE else View.GONE

    val autoLightOn = item.isAutoLightOn

    // The auto-light state picks one of two colors, which is applied to both the icon tint and the
    // text.
    val jColor = if (autoLightOn) {
      ContextColors.getColor(context, 2131099690)
    } else {
      ContextColors.getColor(context, 2131099699)
    }

    val optionColor = binding.optionColor
    optionColor.getImageView().setColorFilter(jColor)
    optionColor.getTextView().setTextColor(jColor)

    // The background follows the same flag, so the color option changes look as one unit.
    if (autoLightOn) {
      optionColor.setBackgroundResource(2131231944)
    } else {
      optionColor.setBackgroundResource(2131231943)
    }
  }

  companion object {
    /** The stability flag the Compose compiler gives the class (0: stable); read only to load the class. */
    @JvmField
    val STABLE: Int = 0
  }
}
