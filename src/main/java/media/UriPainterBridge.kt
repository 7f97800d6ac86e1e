package media

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter

/** Coil's painter of the image at [uri], loaded asynchronously; see [UriPainters]. */
@Composable
fun rememberUriPainter(uri: Uri?): Painter = rememberAsyncImagePainter(uri)
