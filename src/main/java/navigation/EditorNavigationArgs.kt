package navigation

import kotlinx.coroutines.CoroutineScope

/** A resizable panel's height state restored from its saved map: bounds, the scope that animates it, and the height. */
class EditorNavigationArgs(
    val minHeight: Float,
    val maxHeight: Float,
    val scope: CoroutineScope?,
    val height: Float,
)
