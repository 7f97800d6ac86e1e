/*
 * Handles shadow submenu events by tag: 0 to 3 apply a preset LayerShadow position, and 4 restores
 * the layer's input shadow. Tag 5 follows the shadow switch, and any other tag, such as the 6 used
 * by ColorPickerHandler, applies a picked color.
 */
package submenu

import android.graphics.Color
import com.google.android.material.switchmaterial.SwitchMaterial
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

class ShadowCallback(val shadowView: EditorSubMenuShadowView, val tag: Int): (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when(tag) {
            0 -> shadowView.setShadow(LayerShadow.Below)
            1 -> shadowView.setShadow(LayerShadow.Right)
            2 -> shadowView.setShadow(LayerShadow.BelowRight)
            3 -> shadowView.setShadow(LayerShadow.BelowLeft)
            4 -> shadowView.apply { setShadow(inputItem.shadow) }
            5 -> {
                // Switch on rebuilds the shadow from the controls; switch off applies a copy with
                // LayerShadow.None.id.
                if ((shadowView.binding.shadowSwitchLayout.switchView as SwitchMaterial).isChecked) {
                    shadowView.readShadowFromControls()
                } else {
                    // Remember the current shadow so it can be restored when the switch is turned back on
                    shadowView.currentShadow.also {
                        shadowView.baseShadow = it
                    }.copy(id = LayerShadow.None.id)
                        .let(shadowView::applyShadow)
                }
            }
            else -> {
                // param must be a hex String without "#", so "000000" becomes "#000000" before
                // parsing, and a non-String param throws ClassCastException.
                val hex = "#" + (param as String)
                EditorSubMenuShadowView.colorControllerOf(shadowView).setSelectedItem(hex)
                shadowView.currentShadow.copy(
                    color = Color.parseColor(hex)
                ).let(shadowView::applyShadow)
            }
        }
        return Unit

    }
}
