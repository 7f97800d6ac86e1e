package locks

import java.util.ArrayDeque

/** Released write locks kept for reuse. */
class WriteLockPool(private val kind: Int) {
    @JvmField
    val pool = ArrayDeque<Any?>()
}
