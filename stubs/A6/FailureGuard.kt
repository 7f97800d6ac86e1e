// Stands in for the Facebook SDK's CrashShieldHandler for static code (under the name the code uses); not served by any registry.
package A6

/** Switches off SDK code that has crashed; the shield is off while the SDK is not initialised. */
object FailureGuard {
    /** No class is ever switched off. */
    @JvmStatic
    fun isDisabled(owner: Class<*>): Boolean = false

    /** With the shield off nothing is recorded. */
    @JvmStatic
    fun record(owner: Class<*>, e: Throwable) = Unit
}
