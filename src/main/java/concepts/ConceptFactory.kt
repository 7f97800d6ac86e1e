package concepts

import android.graphics.Rect
import android.net.Uri
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Position
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/**
 * Template concepts made from the user's own photo: the background-removed cut-out or the original
 * photo, centred on the canvas and fitted into it (the caller scales them to the slot they replace).
 */
object ConceptFactory {

    /** The photo with its background removed ([RemovedImageData.rmbgUri]). */
    @JvmStatic
    fun removedConcept(data: RemovedImageData, aspectRatio: AspectRatio): Concept =
        concept(data.rmbgUri, data.originBox, data.label, aspectRatio)

    /** The original photo ([RemovedImageData.originUri]), for slots that keep the background. */
    @JvmStatic
    fun originalConcept(data: RemovedImageData, aspectRatio: AspectRatio): Concept =
        concept(data.originUri, data.originBox, data.label, aspectRatio)

    private fun concept(uri: Uri, box: Rect, label: String?, aspectRatio: AspectRatio): Concept {
        val width = box.width().coerceAtLeast(1)
        val height = box.height().coerceAtLeast(1)
        // The largest box of the photo's ratio that fits the canvas, as fractions of the canvas.
        val fitted = com.bumptech.glide.e_2.x(width.toFloat() / height, aspectRatio.width, aspectRatio.height)
        return Concept(
            id = Concept.IS_FROM_LOCAL,
            image = Image(uri = uri.toString(), path = if (uri.scheme == "file") uri.path else null, width = width, height = height),
            label = label,
            position = Position(
                center = Position.Center(0.5f, 0.5f),
                width = fitted.width.toFloat() / aspectRatio.width,
                height = fitted.height.toFloat() / aspectRatio.height,
            ),
        )
    }
}
