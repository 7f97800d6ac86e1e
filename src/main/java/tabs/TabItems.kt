package tabs

import androidx.compose.material3.Tab as MaterialTab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import lambdas.invokeComposable

/** Pager tabs in the explicit-composer form. */
object TabItems {
    /**
     * A Material 3 tab titled with the string [titleRes]. Bit 3 of [defaults] leaves [modifier] at
     * Modifier and bit 4 leaves [enabled] at true.
     */
    @JvmStatic
    fun Tab(
        titleRes: Int,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val tabModifier = if (defaults and 8 != 0) Modifier else modifier ?: Modifier
        val tabEnabled = if (defaults and 16 != 0) true else enabled
        invokeComposable(composer) {
            MaterialTab(
                selected = selected,
                onClick = onClick,
                modifier = tabModifier,
                enabled = tabEnabled,
                text = { Text(text = stringResource(titleRes)) },
            )
        }
    }
}
