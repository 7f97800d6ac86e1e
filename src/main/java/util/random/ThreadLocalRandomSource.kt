/*
 * Backs RandomSource with the calling thread's ThreadLocalRandom, fetched on each call. Ranges
 * include from and exclude until, and from ≥ until throws IllegalArgumentException.
 */
package util.random

import random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {

    override fun nextIntInRange(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLongInRange(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
