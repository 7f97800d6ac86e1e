/*
 * Handles outline submenu events by tag: 0 restores the layer's input outline, 1 follows the
 * outline switch, and any other tag applies a picked color.
 */
package submenu

import android.graphics.Color
import com.google.android.material.switchmaterial.SwitchMaterial
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline

class OutlineCallback(val outlineView: EditorSubMenuOutlineView, val tag: Int) :
    (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when(tag) {
            0 -> {
                val outline = outlineView.inputItem.outline
                outlineView.showOutline(outline)
                outlineView.updateOutline(outline)
            }

            1 -> {
                // When the switch is on, the outline is rebuilt from the controls; when it is off,
                // the layer gets a copy whose id is LayerOutline.None.id.
                if ((outlineView.binding.outlineSwitchLayout.switchView as SwitchMaterial).isChecked) {
                    outlineView.readOutlineFromControls()
                } else {
                    // Remember the current outline so it can be restored when the switch is turned back on
                    outlineView.currentOutline.also {
                        outlineView.baseOutline = it
                    }.copy(id = LayerOutline.None.id)
                        .let(outlineView::updateOutline)
                }
            }

            else -> {
                // param must be a String hex without the leading "#", so "00FF00" becomes
                // "#00FF00". That value selects the matching item in the color controller and sets
                // the outline color; a param of any other type throws ClassCastException.
                val hex = "#" + (param as String)
                EditorSubMenuOutlineView.colorControllerOf(outlineView).setSelectedItem(hex)
                outlineView.currentOutline.copy(
                    color = Color.parseColor(hex)
                ).let(outlineView::updateOutline)
            }
        }

    }

}
