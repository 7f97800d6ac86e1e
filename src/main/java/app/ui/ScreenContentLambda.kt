package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.media.gallery.SnapAsset
import coil.compose.AsyncImage
import ixvelio.app.remove.melvovan.data.template.Template
import lambdas.invokeComposable

/**
 * The content of a card, chosen by [kind]: 2, the preview card of a picked picture ([second] the
 * [SnapAsset], shown filling the card); 3, a passport template's card ([first] the [Template],
 * its thumbnail at the template's aspect ratio).
 */
class ScreenContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            2 -> {
                val asset = second as SnapAsset
                invokeComposable(composer) {
                    AsyncImage(
                        model = asset.uri,
                        contentDescription = asset.name,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            3 -> {
                val template = first as Template
                invokeComposable(composer) {
                    AsyncImage(
                        model = template.thumbnail,
                        contentDescription = template.title,
                        modifier = Modifier.fillMaxWidth().aspectRatio(template.aspectRatio.ratio),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }
}
