// Stand-in for the Facebook SDK's CrashShieldHandler (under the name the app's login code uses): an
// object that crashed before is skipped. The SDK never runs here, so nothing is ever marked crashing.
package shield

object CrashGuard {
    private val crashing = java.util.Collections.newSetFromMap(java.util.WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun isCrashing(target: Any): Boolean = synchronized(crashing) { target in crashing }

    /** Marks [target] as crashing, so later calls skip it. */
    @JvmStatic
    fun handleThrowable(target: Any, throwable: Throwable) {
        synchronized(crashing) { crashing.add(target) }
    }
}
