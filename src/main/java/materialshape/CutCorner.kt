package materialshape

import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment

/** The cut corner treatment of a Material shape (CornerFamily.CUT); [cornerFamily] names it. */
@Suppress("UNUSED_PARAMETER")
fun CutCorner(cornerFamily: Int): CornerTreatment = CutCornerTreatment()
