package app.grid.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import callbacks.ValueCallback2
import coil.compose.AsyncImage

/**
 * The item content of a lazy grid over [items] (TaggedCallback kind 26 emits one grid item per element): a
 * square picture cell showing the element (a Uri, file or URL), handing it to [onClick] when tapped. [kind] is
 * the content's variant at its call site; 1 is the only one in use.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun GridItemContent(kind: Int, items: List<*>, onClick: ValueCallback2): @Composable LazyGridItemScope.(Int) -> Unit =
    { index ->
        val item = items[index]
        AsyncImage(
            model = item,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).clickable { onClick(item) },
            contentScale = ContentScale.Crop,
        )
    }
