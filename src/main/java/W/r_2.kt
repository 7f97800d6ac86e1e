package W

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Material 3's TopAppBar with its height in dp as a float and its slots as plain objects (composable
 * lambdas of any compiled type), so Java callers reach its compiled form.
 */
@OptIn(ExperimentalMaterial3Api::class)
object r_2 {
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun a(
        title: Any,
        modifier: Modifier? = Modifier,
        navigationIcon: Any? = null,
        actions: Any? = null,
        expandedHeight: Float = TopAppBarDefaults.TopAppBarExpandedHeight.value,
        windowInsets: WindowInsets? = null,
        colors: TopAppBarColors? = null,
    ) {
        TopAppBar(
            title = title as @Composable () -> Unit,
            modifier = modifier ?: Modifier,
            navigationIcon = navigationIcon as (@Composable () -> Unit)? ?: {},
            actions = actions as (@Composable RowScope.() -> Unit)? ?: {},
            expandedHeight = expandedHeight.dp,
            windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
            colors = colors ?: TopAppBarDefaults.topAppBarColors(),
        )
    }

    /**
     * [a] in its compiled form, as compiled Kotlin callers pass it: the composer, its change flags
     * and the defaults mask (bit 16: the height left at its default).
     */
    @JvmStatic
    @JvmName("aCompiled")
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        title: Any,
        modifier: Modifier?,
        navigationIcon: Any?,
        actions: Any?,
        expandedHeight: Float,
        windowInsets: WindowInsets?,
        colors: TopAppBarColors?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val height = if (defaults and 16 != 0) TopAppBarDefaults.TopAppBarExpandedHeight.value else expandedHeight
        val bar: @Composable () -> Unit = { a(title, modifier, navigationIcon, actions, height, windowInsets, colors) }
        (bar as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
