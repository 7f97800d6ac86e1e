/*
 * Routes color actions to the outline or shadow submenu by tag. Tag 0 requires the layout to be an
 * EditorSubMenuOutlineView, and any other tag requires an EditorSubMenuShadowView, or the casts
 * throw. openColorPicker registers a fragment result listener under "color_picker" and then shows
 * ColorPickerDialog. It hands the result to OutlineCallback with tag 2 or ShadowCallback with tag
 * 6, and both of those tags fall into their callback's hex color branch. onColorChanged applies a
 * color string directly to the current outline or shadow.
 */
package submenu

import Yd.C_2
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import colorpicker.ColorPickerDialog
import com.bumptech.glide.f_2
import gb.I1_2
import ixvelio.app.remove.melvovan.customview.LayerActionListener
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView

class ColorPickerHandler(val layout: ConstraintLayout, val tag: Int): LayerActionListener {
    override fun openColorPicker() {
        when(tag) {
            0 -> {
                with(layout as EditorSubMenuOutlineView) {
                    // The dialog opens only when f_2.d0 is false for currentOutline; otherwise the
                    // call does nothing.
                    if (f_2.d0(currentOutline).not()) {
                        (context as? AppCompatActivity)?.let { activity ->
                            activity.supportFragmentManager.apply {
                                // The listener is set before the dialog is shown, so the result
                                // has a receiver, and the activity is its lifecycle owner; if the
                                // context is not an AppCompatActivity, nothing opens.
                                setFragmentResultListener(
                                    "color_picker",
                                    activity,
                                    C_2(1, OutlineCallback(this@with, 2))
                                )
                                ColorPickerDialog().show(this, null)
                            }
                        }
                    }
                }
            }
            else -> {
                with(layout as EditorSubMenuShadowView) {
                    if (!I1_2.s0(currentShadow)) {
                        (context as? AppCompatActivity)?.let { activity ->
                            activity.supportFragmentManager.apply {
                                setFragmentResultListener(
                                    "color_picker",
                                    activity,
                                    C_2(1, ShadowCallback(this@with, 6))
                                )
                                ColorPickerDialog().show(this, null)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onColorChanged(color: String) {
        when(tag) {
            0 -> {
                with(layout as EditorSubMenuOutlineView) {
                    // When f_2.d0 holds, the color string is ignored and the outline is rebuilt
                    // from the controls. Otherwise a string such as "#FF0000" goes through
                    // Color.parseColor, which throws IllegalArgumentException on an unparseable
                    // value.
                    if (f_2.d0(currentOutline)) {
                        readOutlineFromControls()
                    } else {
                        currentOutline.copy(
                            color = Color.parseColor(color)
                        ).let(::updateOutline)
                    }
                }
            }
            else -> {
                with(layout as EditorSubMenuShadowView) {
                    if (I1_2.s0(currentShadow)) {
                        readShadowFromControls()
                    } else {
                        currentShadow.copy(
                            color = Color.parseColor(color)
                        ).let(::applyShadow)
                    }
                }
            }
        }
    }

}
