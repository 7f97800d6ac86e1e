package durations

import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds

/**
 * Kotlin Durations in the Long form the duration arithmetic passes them in: whole nanoseconds,
 * with Long.MAX_VALUE and Long.MIN_VALUE standing for the infinite durations.
 */
object DurationValue {
    @JvmField
    val INFINITE: Long = Long.MAX_VALUE

    @JvmField
    val NEG_INFINITE: Long = Long.MIN_VALUE

    /** The Long form of [duration]. */
    @JvmStatic
    fun of(duration: Duration): Long = when {
        duration == Duration.INFINITE -> INFINITE
        duration == -Duration.INFINITE -> NEG_INFINITE
        else -> duration.inWholeNanoseconds
    }

    /** The Duration of the Long form [value]. */
    @JvmStatic
    fun toDuration(value: Long): Duration = when (value) {
        INFINITE -> Duration.INFINITE
        NEG_INFINITE -> -Duration.INFINITE
        else -> value.nanoseconds
    }

    /** [a] + [b] (Duration.plus, saturating at the infinities). */
    @JvmStatic
    fun plus(a: Long, b: Long): Long = of(toDuration(a) + toDuration(b))

    /** -[value] (Duration.unaryMinus). */
    @JvmStatic
    fun negate(value: Long): Long = of(-toDuration(value))
}
