package panel

import androidx.compose.runtime.Composable

/** What the grid panel shows: its [title] and its [items], two to a row, each drawn by its own composable. */
class PanelEvent(
    @JvmField val title: String,
    @JvmField val items: List<@Composable () -> Unit>,
)
