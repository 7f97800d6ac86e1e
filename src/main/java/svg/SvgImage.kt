package svg

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

/** An image loaded from an SVG address (Coil's AsyncImage over its SVG decoder), e.g. a service's icon. */
object SvgImage {
    /** Shows the SVG at [model]; [placeholder] while it loads and [error] when it can't be loaded (none by default). */
    @Composable
    @JvmStatic
    fun show(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        placeholder: Painter? = null,
        error: Painter? = null,
    ) {
        val request = ImageRequest.Builder(LocalContext.current)
            .data(model)
            .decoderFactory(SvgDecoder.Factory())
            .build()
        AsyncImage(
            model = request,
            contentDescription = contentDescription,
            modifier = modifier,
            placeholder = placeholder,
            error = error,
        )
    }
}
