/*
 * Keeps one TemplateGrid call's arguments so Compose can repeat that call on the composer it
 * passes to invoke.
 */
package templates

import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier
import app.passport.ui2.PassportHomeScreens
import ixvelio.app.remove.norvitra.data.PassportTemplate

/** Restart callback of [PassportHomeScreens.TemplateGrid], run again with the same arguments. */
class TemplateGridRestart(
    private val templates: List<PassportTemplate>,
    private val modifier: Modifier,
    private val defaultFlags: Int,
    private val onTemplateSelected: (PassportTemplate) -> Unit,
    private val onClick: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The stored changed flags go through v_2.C with their lowest bit set, and the arguments
        // follow TemplateGrid's own order, not the constructor's.
        PassportHomeScreens.TemplateGrid(
            defaultFlags, v_2.C(changed or 1), composer, onClick, onTemplateSelected, templates, modifier,
        )
    }
}
