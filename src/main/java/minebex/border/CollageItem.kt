package minebex.border

import android.net.Uri
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Concept

/** One image slot of a collage: the picked image [uri] placed in the template's [concept]; [id] is unique per slot. */
data class CollageItem(
    val uri: Uri,
    val concept: Concept,
    val aspectRatio: AspectRatio,
    val id: String,
)
