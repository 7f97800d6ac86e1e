/*
 * Fills a lazy list with the template grid: invoked with a LazyListScope, it adds one full-width
 * card per template, padded 6 dp vertically, passing true as the third argument and handing taps
 * to onTemplateSelected.
 */
package app.passport.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.norvitra.data.PassportTemplate

/** The template grid's lazy list: one [PassportTemplateItem] card per template; [kind] names the call site. */
class TemplateGridContent(
    @JvmField val kind: Int,
    @JvmField val templates: List<PassportTemplate>,
    @JvmField val onTemplateSelected: (PassportTemplate) -> Unit,
) : (Any?) -> Unit {
    /**
     * Any scope other than a LazyListScope fails the cast with ClassCastException.
     */
    override fun invoke(scope: Any?) {
        (scope as LazyListScope).items(templates.size) { index ->
            PassportTemplateItem(
                Modifier.fillMaxWidth().padding(vertical = 6.dp),
                templates[index],
                true,
                onTemplateSelected,
            )
        }
    }
}
