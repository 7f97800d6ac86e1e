/*
 * Abstract panel that shows a LayerMenuItem's state in optional action views supplied by
 * subclasses. updateVisibility highlights the outline, shadow and adjust entries whose values
 * differ from their defaults, and updateLockState swaps the lock entry's icon and label. Any view
 * left null is skipped.
 */
package app.editor.listeners2

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.AdjustUtils
import com.bumptech.glide.LayerStyleUtils
import helpers.ImageStateHelper
import ixvelio.app.remove.melvovan.customview.LayerActionItemView

abstract class LayerMenuItemView constructor(
  context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

  abstract val menuItem: LayerMenuItem
  open val outlineView: LayerActionItemView? = null
  open val shadowView: LayerActionItemView? = null
  open val scrollView: NestedScrollView? = null
  open val adjustView: LayerActionItemView? = null

  open val optionLockView: LayerActionItemView? = null

  fun updateVisibility() {
    outlineView?.setHighlighted(!LayerStyleUtils.isDefaultOutline(menuItem.outline))
    shadowView?.setHighlighted(!ImageStateHelper.isDefaultShadow(menuItem.shadow))

    // Highlighted when at least one adjust item's value differs from its default; an empty list
    // gives false, so no highlight.
    adjustView?.setHighlighted(AdjustUtils.toAdjustItems(menuItem.adjusts).any { it.value != it.defaultValue })
  }

  fun updateLockState() {
    val isLocked = menuItem.isLocked
    // With no lock view, the method returns before any resource is set.
    val view = optionLockView ?: return
    // Drawable and string resource ids for the locked and unlocked states.
    view.imageView.setImageResource(if (isLocked) 2131231603 else 2131231410)
    view.textView.setText(if (isLocked) 2132017560 else 2132017500)
  }
}
