package app.draw

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * The onDrawWithContent block of a cached draw: draws the content, then hands the scope to
 * [callback] to draw over it. [kind] 0 is the only pass (content first, then the callback).
 */
class DrawCallback(
    private val kind: Int,
    private val callback: (Any?) -> Any?,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        callback(scope)
    }
}
