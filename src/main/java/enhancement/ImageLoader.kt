package enhancement

import enhance.FaceTarget
import enhance.WholeImageTarget
import target.EnhanceTarget

/** What the face strip asks the enhance screen to preview: [Original] (the whole image) or one [Face]. */
object ImageLoader {
    /** The whole image. */
    @JvmField
    val Original: EnhanceTarget = WholeImageTarget

    /** The detected face [faceId]. */
    @JvmStatic
    fun Face(faceId: Int): EnhanceTarget = FaceTarget(faceId)
}
