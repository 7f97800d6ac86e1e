package gridcontent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.editor.navigation.AssetProcessingState
import app.editor.navigation.Failed
import coil.compose.AsyncImage

/**
 * One cell of the background-removal grid: the asset at the item's index, shown as its cut-out once
 * the removal is done and as the picked picture before that; a spinner turns over it while its
 * removal runs, and a failed one is dimmed. [kind] names the grid it was made for.
 */
@Suppress("UNCHECKED_CAST")
class ItemContentLambda(
    private val items: List<*>,
    @JvmField val kind: Int,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    private val content: @Composable LazyGridItemScope.(Int) -> Unit = { index ->
        val item = items[index] as AssetProcessingState
        val removed = item.removedImageData
        val failed = item.status is Failed
        Box(
            modifier = Modifier.padding(4.dp).fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center,
        ) {
            AsyncImage(
                model = removed?.rmbgUri ?: item.asset.uri,
                contentDescription = null,
                modifier = Modifier.matchParentSize().alpha(if (failed) 0.4f else 1f),
                contentScale = ContentScale.Crop,
            )
            if (item.needsRemoveBg && removed == null && !failed) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            }
        }
    }

    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        (content as Function4<LazyGridItemScope, Int, Composer, Int, Unit>).invoke(scope, index, composer, changed)
    }
}
