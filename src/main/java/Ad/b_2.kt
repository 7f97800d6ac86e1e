@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Ad

import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry

/** Koin's ScopeRegistry companion under its shrunk name. */
object b_2 {
    /** The root scope's qualifier (ScopeRegistry.rootScopeQualifier). */
    @JvmStatic
    val c: Qualifier get() = ScopeRegistry.rootScopeQualifier
}
