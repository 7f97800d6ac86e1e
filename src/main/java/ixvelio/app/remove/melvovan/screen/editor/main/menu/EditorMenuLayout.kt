package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.editor.ui.SwitchingUpdateListener
import callbacks.BrushSizeCallback
import kotlin.math.abs
import kotlin.math.min
import app.common.ViewUtils

/**
 * Bottom menu whose height the user drags between minMenuHeight and 7/12 of the screen, snapping
 * to one end on release. It only intercepts touches when interceptEnabled is set.
 */
class EditorMenuLayout(
  context: Context,
  attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

  private var minMenuHeight = context.resources.getDimensionPixelSize(2131166100)

  /**
   * These heights come from the full display height. On a 2400px display halfHeight is 1200 and
   * maxMenuHeight is 1400.
   */
  private val halfHeight = Resources.getSystem().displayMetrics.heightPixels * 6 / 12

  private val maxMenuHeight = Resources.getSystem().displayMetrics.heightPixels * 7 / 12

  private var touchStartY = 0f

  private var startHeight = halfHeight

  private var isTouching = false

  private var isDragging = false

  var interceptEnabled = false

  var callback: BrushSizeCallback? = null

  /** The height before the last change (a sheet opening over the menu), to go back to. */
  var previousHeight = 0

  /** The height last set as the menu's target. */
  var targetHeight = 0

  val currentHeight: Int
    get() = height

  /** The flag stored with the last target height; false makes every height change animate. */
  var expanded = false

  /** The same stored flag, under the name the layer editor compares it by. */
  val collapsed: Boolean
    get() = expanded

  fun animateToHeight(height: Int) = animateTo(height)

  fun animateTo(i: Int) {
    val fromHeight = height
    ValueAnimator.ofInt(fromHeight, i).apply {
      addUpdateListener(SwitchingUpdateListener(1, this@EditorMenuLayout, this@EditorMenuLayout))
      // The duration in milliseconds equals the distance in pixels, so 300px of travel animates
      // for 300ms.
      duration = abs(i - fromHeight).toLong()
      start()
    }
  }

  /**
   * A drag applies only when the gesture began in the handle area and passed the slop. Growing
   * stops at maxMenuHeight and shrinking stops at minMenuHeight.
   */
  fun willDrag(dy: Float): Boolean {
    if (!(isTouching && isDragging)) return false
    if (dy == 0f) return false
    if (dy > 0f && height >= maxMenuHeight) return false
    return !(dy < 0f) || height > minMenuHeight
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    if (!interceptEnabled) return super.onInterceptTouchEvent(ev)

    when (ev.action) {
      MotionEvent.ACTION_DOWN -> {
        touchStartY = ev.y
        // Only a touch starting within 80dp of the top can drag the menu.
        isTouching = ev.y <= ViewUtils.dpToPx(80f)
        isDragging = false
      }

      MotionEvent.ACTION_MOVE -> {
        val dy = touchStartY - ev.y
        if (!isDragging) {
          // Once dy exceeds 29px the drag stays armed until the next ACTION_DOWN.
          isDragging = abs(dy) > 29f
        }
        if (willDrag(dy)) {
          // dy is measured from the touch start, not from the last move event. The new height is
          // clamped to min..max: at height 1300 with dy 200 and max 1400, the result is 1400.
          val newHeight = min(maxMenuHeight, height + dy.toInt()).coerceAtLeast(minMenuHeight)
          callback?.invoke(height, newHeight)
          updateLayoutParams { this.height = newHeight }
        }
      }

      MotionEvent.ACTION_UP -> {
        val dy = touchStartY - ev.y
        var handled = false
        if (willDrag(dy)) {
          // A small upward swipe below half height and any downward swipe below half height collapse the menu.
          val targetHeight = when {
            dy > 8f || (dy > 0f && height >= halfHeight) -> maxMenuHeight
            dy > 0f -> minMenuHeight
            dy < -8f || (dy < 0f && height <= halfHeight) -> minMenuHeight
            else -> maxMenuHeight
          }

          // If the menu is already at the target height, no callback or animation runs and the up
          // event is not consumed.
          if (targetHeight != height) {
            callback?.invoke(height, targetHeight)
            animateTo(targetHeight)
            handled = true
          }
        }
        return handled
      }
    }

    return super.onInterceptTouchEvent(ev)
  }

  /** The editor's main menu: the first of the menus this layout holds. */
  val rootMenu: View
    get() = getChildAt(0)

  /** Shows [menu], one of the menus this layout holds, and hides the others. */
  fun showMenu(menu: View) {
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      child.visibility = if (child === menu) View.VISIBLE else View.GONE
    }
  }
}
