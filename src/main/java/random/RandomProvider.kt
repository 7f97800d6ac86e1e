package random

import java.util.Random

/**
 * Hands out one [Random] instance per thread.
 */
class RandomProvider : AbstractRandomProvider() {
    /**
     * Each thread gets its own instance from the thread-local.
     */
    private val randomLocal = RandomThreadLocal()
    override val random: Random
        get() = randomLocal.get()
}
