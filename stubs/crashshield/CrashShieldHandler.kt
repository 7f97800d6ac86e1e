// Stands in for the Facebook SDK's CrashShieldHandler (under the package the code uses); not served by any registry.
package crashshield

/** Marks SDK objects that crashed so their code is skipped; the shield is off while the SDK is not initialised. */
object CrashShieldHandler {
    /** No object is ever marked as crashing. */
    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = false

    /** With the shield off nothing is recorded or reported. */
    @JvmStatic
    fun handleThrowable(o: Any, e: Throwable) = Unit
}
