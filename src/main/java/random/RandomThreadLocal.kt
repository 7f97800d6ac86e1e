package random

import java.util.Random

/** One [Random] per thread, made on the thread's first [get]. */
class RandomThreadLocal : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
