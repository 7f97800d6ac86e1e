package x4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * Coil's AsyncImage(model, contentDescription, modifier, contentScale, colorFilter) under a plain
 * JVM name, so its compiled form can be called from Java; see [o_2]. Null arguments take the defaults.
 */
@Suppress("INAPPLICABLE_JVM_NAME")
@Composable
@JvmName("asyncImage")
fun AsyncImageBridge(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    contentScale: ContentScale? = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) {
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier ?: Modifier,
        contentScale = contentScale ?: ContentScale.Fit,
        colorFilter = colorFilter,
    )
}
