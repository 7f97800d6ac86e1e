package random

import java.util.Random

/** Supplies a [Random] through [random]. */
abstract class AbstractRandomProvider {
    abstract val random: Random
}
