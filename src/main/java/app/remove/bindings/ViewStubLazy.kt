/*
 * Wraps a ViewStub so its view is inflated on first show or first read of value, then shown and
 * hidden by visibility or, when animate is set, through an ExpressionViewModel animation.
 * Inflation runs once; afterwards show and dismiss only toggle the same view. With autoHide and a
 * scope, each show restarts a timer that calls onRequestDismissed after autoHideDelay
 * milliseconds.
 */
package app.remove.bindings

import android.view.View
import android.view.ViewStub
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ViewStubLazy(
  private val stub: ViewStub,
  private val onInflated: (View) -> Any?,
  private val viewPosition: ScaleType,
  private val animate: Boolean,
  private val onRequestDismissed: () -> Any? = {},
  private val scope: CoroutineScope? = null,
  private val autoHide: Boolean = false,
  private val autoHideDelay: Long = 2000
) : Lazy<Any?> {

  private var job: Job? = null

  // Exists only when animate is true, so the animated branches do nothing otherwise.
  private var overlay: ExpressionViewModel? = null

  private var inflatedView: View? = null

  private var cachedValue: Any? = null

  fun setShown(shown: Boolean) {
    if (shown){

      // A null result from onInflated leaves cachedValue null, so inflation is tracked by
      // inflatedView instead.
      if (inflatedView == null) {
        cachedValue = inflate()
        inflatedView?.let {
          // A view not yet laid out waits for layout before showing, so the animation has real
          // dimensions; the listener is never removed and fires again on every later layout
          // change.
          if (it.isLaidOut && !it.isLayoutRequested) {
            if (animate) {
              overlay?.animateVisibility(shown = true)
            } else {
              inflatedView?.visibility = View.VISIBLE
            }
          } else {
            it.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
              if (animate) {
                overlay?.animateVisibility(shown = true)
              } else {
                inflatedView?.visibility = View.VISIBLE
              }
            }
          }
        }

      } else {
        if (animate) {
          overlay?.animateVisibility(shown = true)
        } else {
          inflatedView?.visibility = View.VISIBLE
        }
      }

      if (autoHide) {
        // Cancelling the previous timer means only the latest show leads to a dismissal; without a
        // scope no timer runs.
        job?.cancel()
        job = scope?.launch {
          delay(autoHideDelay)
          onRequestDismissed()
        }
      }

    } else {
      if (animate) {
        overlay?.animateVisibility(shown = false)
      } else {
        inflatedView?.visibility = View.GONE
      }
    }
  }

  /** Shows the stub's view (inflating it on first use); [shown] false hides it instead. */
  fun show(shown: Boolean) = setShown(shown)

  /** Hides the stub's view; the inflated view is kept for the next [show]. */
  fun dismiss() = setShown(false)

  override val value: Any?
    get() {
      var value = cachedValue
      if (value == null && inflatedView == null) {
        value = inflate()
        cachedValue = value
      }
      return value
    }

  // Stays false after inflation when onInflated returned null.
  override fun isInitialized(): Boolean = cachedValue != null

  private fun inflate(): Any? {
    val inflated = stub.inflate()
    inflatedView = inflated
    if (animate) {
      overlay = ExpressionViewModel(inflated, viewPosition)
    }
    return onInflated(inflated)
  }
}
