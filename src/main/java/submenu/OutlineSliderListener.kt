/*
 * Feeds outline slider changes into the current outline: tag 0 sets size and any other tag sets
 * blur, each truncated to Int, so 4.8 becomes 4.
 */
package submenu

import com.bumptech.glide.f_2
import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.Slider
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView

class OutlineSliderListener(val outlineView: EditorSubMenuOutlineView, val tag: Int) :
    BaseOnChangeListener<Slider> {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (tag) {
            0 -> {
                with(outlineView) {
                    // Changes not made by the user are ignored, so programmatic slider updates do
                    // not write back into the outline.
                    if (!fromUser) return
                    // When f_2.d0 holds for currentOutline, the slider value is discarded and the
                    // outline is read back from the controls instead.
                    if (f_2.d0(currentOutline)) {
                        readOutlineFromControls()
                    } else {
                        currentOutline.copy(size = value.toInt())
                            .let(::updateOutline)
                    }
                }
            }

            else -> {
                with(outlineView) {
                    if (!fromUser) return
                    if (f_2.d0(currentOutline)) {
                        readOutlineFromControls()
                    } else {
                        currentOutline.copy(blur = value.toInt())
                            .let(::updateOutline)
                    }
                }
            }
        }
    }
}
