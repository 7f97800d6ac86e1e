package math

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.sign

/** Table lookup with linear interpolation between the paired entries of two ascending tables. */
object Interpolation {

    /**
     * Maps [value] from [sourceValues] to [targetValues]: an exact entry maps to its pair, a value
     * between entries is interpolated (below the first entry from 0), and a value past the last
     * entry keeps the last entry's ratio. The sign of [value] is kept.
     */
    @JvmStatic
    fun interpolate(value: Float, sourceValues: FloatArray, targetValues: FloatArray): Float {
        val positive = abs(value)
        val sign = sign(value)
        val index = Arrays.binarySearch(sourceValues, positive)
        if (index >= 0) {
            return sign * targetValues[index]
        }
        val lowerIndex = -(index + 1) - 1
        val startSource: Float
        val endSource: Float
        val startTarget: Float
        val endTarget: Float
        if (lowerIndex >= sourceValues.size - 1) {
            val lastSource = sourceValues[sourceValues.size - 1]
            val lastTarget = targetValues[sourceValues.size - 1]
            if (lastSource == 0f) return 0f
            return value * (lastTarget / lastSource)
        } else if (lowerIndex == -1) {
            startSource = 0f
            startTarget = 0f
            endSource = sourceValues[0]
            endTarget = targetValues[0]
        } else {
            startSource = sourceValues[lowerIndex]
            endSource = sourceValues[lowerIndex + 1]
            startTarget = targetValues[lowerIndex]
            endTarget = targetValues[lowerIndex + 1]
        }
        val fraction = ((positive - startSource) / (endSource - startSource)).coerceIn(0f, 1f)
        return sign * (startTarget + (endTarget - startTarget) * fraction)
    }
}
