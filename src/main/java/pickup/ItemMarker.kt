package pickup

import android.graphics.Rect
import android.net.Uri

/** Where an image pick stands: idle, being prepared, failed at the API, or done. */
sealed interface ItemMarker

/** Nothing picked. */
object IdleState : ItemMarker

/** The picked image (at [uri]) is being prepared. */
data class InProgressState(val uri: Uri? = null) : ItemMarker

/** Preparing the picked image failed at the backend. */
object ApiErrorState : ItemMarker

/**
 * A prepared pick: the route ([kind]) it was made for, the image as picked ([inputUri]), the image
 * prepared for that route ([resultUri]) and, for face routes, the faces found.
 */
data class ProcessingResult(
    val kind: String,
    val inputUri: Uri,
    val resultUri: Uri,
    val faceBoxes: List<Rect>? = null,
) : ItemMarker
