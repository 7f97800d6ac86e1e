/*
 * Turns a stored lambda into lazy-grid item content by passing it, with the current composer, to
 * com.bumptech.glide.f_2.b.
 */
package picker

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

class ImageItem(
    private val content: () -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        com.bumptech.glide.f_2.b(0, androidx.compose.runtime.currentComposer, content, null)
    }
}
