package enhance

import target.EnhanceTarget

/** The whole enhanced image is shown and saved. */
object WholeImageTarget : EnhanceTarget

/** One detected face (by its server face id) is shown, and its result variants picked. */
data class FaceTarget(val faceId: Int?) : EnhanceTarget
