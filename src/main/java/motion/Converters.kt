package motion

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter

/** Compose's vector converters (VectorConvertersKt). */
object Converters {
    /** Float.VectorConverter. */
    @JvmStatic
    val floatConverter: TwoWayConverter<Float, AnimationVector1D>
        get() = Float.VectorConverter
}
