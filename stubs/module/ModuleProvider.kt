// Stand-in for the module-method provider (a Dagger "Module_ProvideXFactory" in the SDK's shrunk, merged form) of
// an unidentified SDK's component; no registry serves the SDK.
package module

import providers.ValueProvider

/** Provides what [module] provides at [index] (0, 1 and 2 are the three values the component uses). */
class ModuleProvider(private val module: ConfigModule, private val index: Int) : ValueProvider {
    override fun get(): Any? = module.provide(index)
}
