package materialshape

import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.RoundedCornerTreatment

/** The rounded corner treatment of a Material shape (CornerFamily.ROUNDED); [cornerFamily] names it. */
@Suppress("UNUSED_PARAMETER")
fun RoundedCorner(cornerFamily: Int): CornerTreatment = RoundedCornerTreatment()
