/*
 * Feeds shadow slider changes into the current shadow by tag: 0 sets distance and 1 sets direction
 * as the raw Float, while 2 sets blur and any other tag sets intensity as a truncated Int. Every
 * branch drops changes not made by the user. When I1_2.s0 holds for currentShadow, each branch
 * rereads the shadow from the controls instead of copying the slider value.
 */
package submenu

import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.Slider
import gb.I1_2
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView

class ShadowSliderListener(val shadowView: EditorSubMenuShadowView, val tag: Int) :
    BaseOnChangeListener<Slider> {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (tag) {
            0 -> with(shadowView) {
                val value = value
                if (!fromUser) return
                if (I1_2.s0(currentShadow)) {
                    readShadowFromControls()
                } else {
                    currentShadow.copy(distance = value)
                        .let(::applyShadow)
                }
            }
            // Direction keeps the Float unchanged, so 45.5 stays 45.5.
            1 -> with(shadowView) {
                val value = value
                if (!fromUser) return
                if (I1_2.s0(currentShadow)) {
                    readShadowFromControls()
                } else {
                    currentShadow.copy(direction = value)
                        .let(::applyShadow)
                }
            }
            2 -> with(shadowView) {
                // toInt truncates toward zero, so a slider value of 7.9 gives blur 7.
                val value = value.toInt()
                if (!fromUser) return
                if (I1_2.s0(currentShadow)) {
                    readShadowFromControls()
                } else {
                    currentShadow.copy(blur = value)
                        .let(::applyShadow)
                }
            }
            else -> with(shadowView) {
                val value = value.toInt()
                if (!fromUser) return
                if (I1_2.s0(currentShadow)) {
                    readShadowFromControls()
                } else {
                    currentShadow.copy(intensity = value)
                        .let(::applyShadow)
                }
            }
        }
    }
}
