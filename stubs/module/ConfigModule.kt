// Stand-in for the configuration module of an unidentified SDK's Dagger-style component (no registry serves
// the SDK). ListenerHolder.setConfigModule stores it and buildComponent builds the component's providers on it.
package module

/** The values the module provides, by the index a [ModuleProvider] asks for. */
class ConfigModule(private vararg val values: Any?) {
    /** The provided value at [index], or null when the module holds none there. */
    fun provide(index: Int): Any? = values.getOrNull(index)
}
