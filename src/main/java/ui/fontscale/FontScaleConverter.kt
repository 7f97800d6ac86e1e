/*
 * Maps between sp and dp by interpolating over two parallel lookup tables, using the same arrays
 * with their roles swapped for each direction. Equality, hashing and the string form all work on
 * the array contents, not on the array references.
 */
package ui.fontscale

import math.Interpolation

public class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : FloatConverter {

    init {
        
        // Tables of sizes 3 and 4 are rejected, and so are two empty tables, since interpolation
        // needs matching, non-empty points.
        val isInvalidLength = fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()

        if (isInvalidLength) {
            throw IllegalArgumentException("Array lengths must match and be nonzero")
        }
    }

    override fun convertDpToSp(value: Float): Float {
        
        return Interpolation.interpolate(value, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(value: Float): Float {
        
        return Interpolation.interpolate(value, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FontScaleConverter) return false
        return fromSpValues.contentEquals(other.fromSpValues) &&
                toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        val result = fromSpValues.contentHashCode()
        // Combines the two content hashes as 31 × hash(from) + hash(to), which keeps the hash
        // consistent with the content-based equals.
        return 31 * result + toDpValues.contentHashCode()
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + fromSpValues.contentToString() +
                ", toDpValues=" + toDpValues.contentToString() +
                '}'
    }

}
