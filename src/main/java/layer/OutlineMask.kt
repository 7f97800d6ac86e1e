/*
 * Pairs a cached outline mask bitmap with size and edgeSum.
 */
package layer

import android.graphics.Bitmap

data class OutlineMask(
    val size: Int,
    val edgeSum: Int,
    val bitmap: Bitmap
)
