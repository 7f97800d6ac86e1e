package ixvelio.app.remove.screen.removeobj

import android.content.Context
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import databinding.ButtonBinding
import app.removeobj.ui.ObjectToolType
import ixvelio.app.remove.R

/**
 * Custom button view that supports displaying different remove object types with visual feedback
 */
class RemoveObjectButton(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: ButtonBinding

    // Endless rotation around the center, used for the gradient border
    private val spinAnimation: RotateAnimation = RotateAnimation(
        0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        interpolator = LinearInterpolator()
        repeatCount = Animation.INFINITE
        duration = 2000L
    }

    // Current button type
    var type = ObjectToolType.FREE
        set(value) {
            // Setting the same type again does nothing, so the running spin is not restarted.
            if (value != field) {
                field = value
                updateAppearance()
            }
        }

    init {
        // Inflate the layout and bind views
        LayoutInflater.from(context).inflate(R.layout.button, this)
        binding = ButtonBinding.bind(this)

        // Set initial state
        updateAppearance()
    }

    /**
     * Updates the button appearance based on current type
     * - FREE: Solid background without margins
     * - other types: Spinning gradient border
     */
    private fun updateAppearance() {
        if (type == ObjectToolType.FREE) {
            binding.vRemove.setBackgroundResource(R.drawable.bg_remove_object_full_rounded)
            (binding.vRemove.layoutParams as LayoutParams).apply {
                setMargins(0, 0, 0, 0)
                binding.vRemove.layoutParams = this
            }
            binding.gradientBg.visibility = View.GONE
            binding.gradientBg.clearAnimation()
        } else {
            binding.vRemove.setBackgroundResource(R.drawable.bg_remove_object)
            (binding.vRemove.layoutParams as LayoutParams).apply {
                // The layout params are assigned again so the margin change triggers a new layout.
                val paddingValue = a_2.z(context, 2.0f).toInt()
                setMargins(paddingValue, paddingValue, paddingValue, paddingValue)
                binding.vRemove.layoutParams = this
            }
            binding.gradientBg.visibility = View.VISIBLE
            binding.gradientBg.startAnimation(spinAnimation)
        }
    }

    /**
     * Set click listener on the button
     */
    fun setClickListener(listener: OnClickListener) {
        // Clicks go to the inner view, so the gradient ring outside the margins does not respond
        // to taps.
        binding.vRemove.setOnClickListener(listener)
    }
}
