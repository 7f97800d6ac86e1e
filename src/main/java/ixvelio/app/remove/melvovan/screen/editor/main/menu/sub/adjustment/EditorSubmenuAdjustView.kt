/*
 * Hosts the adjust submenu, which has rows from AdjustMenuEpoxyController, a slider, and a header
 * with done, reset and enable controls. setItem loads a layer's stored adjusts into the
 * controller's items. While the submenu is enabled, user drags change the selected item and report
 * all values as a preview, and the values are committed on release. Turning the switch off stashes
 * the values and commits an empty list, and turning it on restores them.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.airbnb.epoxy.EpoxyRecyclerView
import databinding.EditorSubmenuAdjustBinding
import headerbinding.SubmenuHeaderBinding
import app.editor.listeners2.LayerMenuItem
import ixvelio.app.remove.melvovan.R
import ixvelio.app.remove.melvovan.customview.slider.SnapSlider
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust

class EditorSubmenuAdjustView(
  context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

  internal val binding: EditorSubmenuAdjustBinding
  private val controller: AdjustMenuEpoxyController
  /**
   * Set by setItem. The slider listeners, reset and commits all read it, so using any of them
   * before the first setItem throws.
   */
  internal lateinit var originMenuItem: LayerMenuItem
  /**
   * Snapshot taken when the enable switch goes off. It stays empty until then, in which case
   * turning the switch on restores nothing.
   */
  private var savedAdjusts: List<LayerAdjust> = emptyList()

  var adjustListener: AdjustListener? = null

  private fun getCurrentAdjustState(): List<LayerAdjust> =
    controller.items.map { LayerAdjust(id = it.id, value = it.value) }

  /**
   * Matches by id. Null input or unknown ids change nothing, and unmatched items keep their value.
   */
  private fun setAdjusts(adjusts: List<LayerAdjust>?) {
    val items = controller.items
    adjusts?.forEach { adjust ->
      items.firstOrNull { it.id == adjust.id }
        ?.updateValue(adjust.value)
    }
  }

  private fun setItemSelected(item: AdjustItem) {
    controller.selectedItem = item
    updateSlider(item)
  }

  fun applyAdjusts() {
    adjustListener?.onAdjustsCommitted(originMenuItem, getCurrentAdjustState())
  }

  fun updateSlider(item: AdjustItem) {
    binding.slider.apply {
      // widen the range first so the new value is accepted before the item's bounds are applied
      valueFrom = -100f
      // The value is truncated toward zero and then clamped to the item's bounds. For example,
      // 37.8 in 0..100 gives 37, and -5 gives 0.
      value = item.value.toInt().toFloat().coerceIn(item.minValue, item.maxValue)
      trackMode = item.trackMode
      valueFrom = item.minValue
      valueTo = item.maxValue
    }
  }

  /**
   * The adjust slider moved: a user move updates the selected item and reports the layer's adjusts
   * as a live preview (they are committed once tracking stops).
   */
  fun onSliderValueChanged(slider: SnapSlider, value: Float, fromUser: Boolean) {
    if (fromUser) {
      controller.selectedItem?.updateValue(value)
      adjustListener?.onAdjustsChanged(originMenuItem, getCurrentAdjustState())
    }
  }

  fun setDoneClickListener(callback: (EditorSubmenuAdjustView) -> Any?) {
    com.bumptech.glide.c_2.M(binding.header.doneButton) {
      callback(this)
    }
  }

  fun setItem(menuItem: LayerMenuItem) {
    this.originMenuItem = menuItem
    binding.header.enableSwitch.isChecked = true
    controller.items.forEach { item ->
      item.updateValue(item.defaultValue)
    }
    setItemSelected(controller.items.first())
    // An empty stored list becomes null, which setAdjusts ignores, so the defaults set just above
    // stay.
    menuItem.adjusts.also { adjusts ->
      setAdjusts(adjusts.ifEmpty { null })
    }
    // Selected again so the slider shows the first item's value after the stored adjusts were
    // applied.
    setItemSelected(controller.items.first())
  }

  init {
    LayoutInflater.from(context).inflate(R.layout.editor_submenu_adjust, this)

    // A missing child fails construction with a NullPointerException naming the resource. The
    // scroll view is only checked, not kept.
    val adjustList = com.facebook.appevents.o_2.y(2131362762, this) as EpoxyRecyclerView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362762))
    com.facebook.appevents.o_2.y(2131363014, this) as NestedScrollView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363014))
    val adjustSlider = com.facebook.appevents.o_2.y(2131363092, this) as SnapSlider?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363092))
    val headerView = com.facebook.appevents.o_2.y<android.view.View>(2131363446, this)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131363446))
    val header = SubmenuHeaderBinding.bind(headerView)
    binding = EditorSubmenuAdjustBinding(this, adjustList, adjustSlider, header)

    header.titleText.text = context.getString(2132017703)
    controller = AdjustMenuEpoxyController(context).apply {
      callbacks = { updateSlider(it) }
    }

    adjustList.apply {
      setController(controller)
      setItemSpacingDp(8)
    }

    // live preview while dragging; the change is committed once tracking stops
    adjustSlider.valueChangeListeners.add { _, value, fromUser ->
      if (fromUser && header.enableSwitch.isChecked) {
        // Ignored while the enable switch is off. The selected item takes the slider value as is,
        // without the truncation that updateSlider applies.
        controller.selectedItem?.updateValue(value)
        adjustListener?.onAdjustsChanged(originMenuItem, getCurrentAdjustState())
      }
    }
    adjustSlider.stopTrackingListeners.add {
      // Releasing the slider commits the current values, but only while the switch is on.
      if (header.enableSwitch.isChecked) applyAdjusts()
    }

    com.bumptech.glide.c_2.M(header.resetButton) {
      // Reloads the stored adjusts into the items and commits those same stored adjusts, which
      // discards unsaved changes.
      setItem(originMenuItem)
      adjustListener?.onAdjustsCommitted(originMenuItem, originMenuItem.adjusts)
    }
    com.bumptech.glide.c_2.M(header.enableSwitch) {
      if (binding.header.enableSwitch.isChecked) {
        // switched back on: restore the adjusts saved when it was turned off
        binding.header.enableSwitch.isChecked = true
        setAdjusts(savedAdjusts)
        applyAdjusts()
      } else {
        // Values are stashed before an empty list is committed, so the layer shows no adjustments
        // but the items keep their values.
        savedAdjusts = getCurrentAdjustState()
        adjustListener?.onAdjustsCommitted(originMenuItem, emptyList())
      }
    }
  }

}
