package enhance

import target.EnhanceTarget

/** The whole enhanced image is shown and saved. */
object WholeImageTarget : EnhanceTarget

/** One detected face (by its server face id) is shown, and its result variants picked. */
data class FaceTarget(val faceId: Int?) : EnhanceTarget {
    /** The face picked in the face strip (its id), as the face selection step reads it. */
    val selectedId: Int? get() = faceId
}

/** The picked face, under the name the face steps take it by. */
typealias UiState = FaceTarget
