package picker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.media.gallery.SnapAsset
import coil.compose.AsyncImage
import lambdas.invokeComposable

/**
 * One slot of the multiple-selection bar: the slot at the item's index shows the asset picked in
 * that place, and a tap on it hands the asset to [onRemove]; a slot past the picks stays empty.
 */
@Suppress("UNCHECKED_CAST")
class SelectionSlotContent(
    private val selected: List<*>,
    private val onRemove: (Any?) -> Any?,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val asset = selected.getOrNull(index) as SnapAsset?
        val slot = Modifier.padding(4.dp).size(56.dp).clip(RoundedCornerShape(8.dp))
        if (asset != null) {
            AsyncImage(
                model = asset.uri,
                contentDescription = null,
                modifier = slot.clickable { onRemove(asset) },
                contentScale = ContentScale.Crop,
            )
        } else {
            Box(modifier = slot.background(Color.LightGray.copy(alpha = 0.3f)))
        }
    }

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        invokeComposable(composer) { content(scope, index) }
    }
}
