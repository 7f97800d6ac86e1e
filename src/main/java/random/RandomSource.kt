package random

import java.util.Random

/** A source of random numbers backed by a [Random]; the ranges are half-open (upper bound exclusive). */
abstract class RandomSource {

    abstract fun getRandom(): Random

    open fun nextIntInRange(from: Int, until: Int): Int {
        require(from < until) { "until must be greater than from" }
        return from + getRandom().nextInt(until - from)
    }

    open fun nextLongInRange(from: Long, until: Long): Long {
        require(from < until) { "until must be greater than from" }
        return from + (getRandom().nextLong() ushr 1) % (until - from)
    }
}
