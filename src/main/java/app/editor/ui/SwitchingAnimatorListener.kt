/*
 * One listener class chooses its behaviour from the mode number fixed at construction. Each branch
 * casts the untyped target to the type it expects, so a target that does not match its mode throws
 * ClassCastException at the first callback that reaches that branch. Modes 0 and 4 clean up on
 * both cancel and end. Mode 5 notifies observers on start and on end, and mode 1 acts only on
 * repeat. Any mode with no branch for a callback falls through to the adapter's empty default.
 * Modes 0 and 3 detach the listener from the animator themselves.
 */
package app.editor.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import app.remove.compose2.UiState
import collapse.CollapsibleView
import collapse.LayoutHeightListener
import collapse.LayoutHeightUpdater
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.internal.k
import com.google.android.material.textfield.i_2
import indicator.AnimationObserver
import indicator.IndexedAnimationState
import label.SliderLabel
import playback.ObservedAnimation
import ixvelio.app.remove.customview.slider.RemoveSlider
import ixvelio.app.remove.screen.editor.customview.EditorCanvasView
import ixvelio.app.remove.melvovan.customview.slider.MelvoVanSecondSlider
import ixvelio.app.remove.melvovan.customview.slider.MelvoVanSlider

// Animator listener shared by several owners; [mode] selects the behaviour.
class SwitchingAnimatorListener(
    private val target: Any,
    private val mode: Int,
) : AnimatorListenerAdapter() {
    /**
     * A cancelled Animator reports cancel and then end, so for modes 0 and 4 the same cleanup can
     * run twice for one animation.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (mode) {
            0 -> onAnimatorFinished(animation)
            4 -> {
                val wrapper = target as ActionBarOverlayLayout
                wrapper.mCurrentActionBarTopAnimator = null
                wrapper.mAnimatingForFling = false
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    /**
     * The listener detaches first, so this animator sends it no more callbacks. Status is reset to
     * 0 only when the tracked collection becomes empty: with two animators running, the first to
     * finish leaves status unchanged.
     */
    fun onAnimatorFinished(animation: Animator) {
        animation.removeListener(this)
        val blur = target as ProcessSuspendBlock
        blur.runningAnimators.remove(animation)
        if (blur.runningAnimators.isEmpty()) {
            blur.status.setValue(0)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> onAnimatorFinished(animation)
            2 -> {
                val combinedSnackbarContentView = target as CollapsibleView
                // The layout params and the measured height are read when the first animation
                // ends, so the collapse starts from the view's current height.
                val params = combinedSnackbarContentView.targetView.layoutParams
                val originalHeight = combinedSnackbarContentView.targetView.height
                // This animates the height down to 1, not 0, over the view's own duration. If the
                // height is already 1 or less, the range does not shrink the view.
                val progress = ValueAnimator.ofInt(originalHeight, 1)
                progress.setDuration(combinedSnackbarContentView.duration)
                // The end listener is given the original height as well as the params.
                progress.addListener(
                    LayoutHeightListener(
                        combinedSnackbarContentView,
                        params,
                        originalHeight
                    )
                )
                progress.addUpdateListener(LayoutHeightUpdater(combinedSnackbarContentView, params))
                progress.start()
            }

            3 -> {
                val bannerContainer = target as UiState
                bannerContainer.complete()
                // The listener detaches only after complete() has run for this end.
                animation.removeListener(this)
            }

            4 -> {
                val wrapper = target as ActionBarOverlayLayout
                wrapper.mCurrentActionBarTopAnimator = null
                wrapper.mAnimatingForFling = false
            }

            5 -> {
                val animatable = target as ObservedAnimation
                // The observers are copied before the loop, so an observer that adds or removes
                // observers inside onEnd does not disturb the iteration.
                val els = ArrayList(animatable.observers)
                for (index in els.indices) {
                    (els[index] as AnimationObserver).onEnd(animatable)
                }
            }

            // Modes 6, 8, 10 and 11 run the same loop on different slider classes. Each label is
            // passed to removeOverlayDrawable on the object k.f returns for that slider. Every
            // element must be a SliderLabel, or the cast fails.
            6 -> {
                super.onAnimationEnd(animation)
                val sliderView = target as com.google.android.material.slider.e_2
                val labels = sliderView.k_2
                val overlay = k.f(sliderView)
                val iterator = labels.iterator()
                while (iterator.hasNext()) {
                    overlay.removeOverlayDrawable(iterator.next() as SliderLabel)
                }
            }

            7 -> {
                val invokeSuspend = target as i_2
                // q() is called before r is started, and this order is kept.
                invokeSuspend.q()
                invokeSuspend.r.start()
            }

            // This is the same label removal as mode 6, reading labels from a RemoveSlider.
            8 -> {
                super.onAnimationEnd(animation)
                val sliderView2 = target as RemoveSlider
                val labels = sliderView2.labels
                val overlay = k.f(sliderView2)
                val iterator = labels.iterator()
                while (iterator.hasNext()) {
                    overlay.removeOverlayDrawable(iterator.next() as SliderLabel)
                }
            }

            // GONE hides the blink view and also drops it from layout once the animation ends.
            9 -> {
                super.onAnimationEnd(animation)
                (target as EditorCanvasView).getBlinkAnimation().visibility = View.GONE
            }

            // This is the same label removal for a MelvoVanSlider.
            10 -> {
                super.onAnimationEnd(animation)
                val sliderView3 = target as MelvoVanSlider
                val labels = sliderView3.labels
                val overlay = k.f(sliderView3)
                val iterator = labels.iterator()
                while (iterator.hasNext()) {
                    overlay.removeOverlayDrawable(iterator.next() as SliderLabel)
                }
            }

            // This is the same label removal for a MelvoVanSecondSlider.
            11 -> {
                super.onAnimationEnd(animation)
                val sliderView4 = target as MelvoVanSecondSlider
                val labels = sliderView4.labels
                val overlay = k.f(sliderView4)
                val iterator = labels.iterator()
                while (iterator.hasNext()) {
                    overlay.removeOverlayDrawable(iterator.next() as SliderLabel)
                }
            }

            // Clearing currentAnimator drops the behaviour's reference to the finished animator.
            12 -> {
                (target as HideBottomViewOnScrollBehavior).currentAnimator = null
            }

            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (mode) {
            1 -> {
                super.onAnimationRepeat(animation)
                val pointerState = target as IndexedAnimationState
                // The index advances cyclically on each repeat: with 3 values, index 2 becomes 0.
                // An empty values list makes the modulo throw ArithmeticException.
                pointerState.currentIndex = (pointerState.currentIndex + 1) % pointerState.config.values.size
                // The flag records that the index moved on this repeat.
                pointerState.indexChanged = true
            }

            else -> super.onAnimationRepeat(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            5 -> {
                // The observers are copied here too, so observers can change the original list
                // while onStart is running.
                val animatable = target as ObservedAnimation
                val els = ArrayList(animatable.observers)
                for (index in els.indices) {
                    (els[index] as AnimationObserver).onStart(animatable)
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }
}
