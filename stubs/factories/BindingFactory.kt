// Stand-in for the binding factories (Dagger "X_Factory" classes in the SDK's shrunk, merged form) of an
// unidentified SDK's component; no registry serves the SDK.
package factories

import providers.ValueProvider

/** Builds a [Binding] of kind [kind] over the current values of the component's three shared providers. */
class BindingFactory(
    private val first: ValueProvider,
    private val second: ValueProvider,
    private val third: ValueProvider,
    private val kind: Int,
) : ValueProvider {
    override fun get(): Any? = Binding(kind, first.get(), second.get(), third.get())

    /** One built binding: its kind and the three values it was built from. */
    data class Binding(val kind: Int, val first: Any?, val second: Any?, val third: Any?)
}
