package prefs

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment property read from the fragment's arguments under [key], falling back to
 * [defaultValue] when the arguments do not hold it. Kind 1 is the fragment-argument kind.
 */
class DefaultValueHolder(
    private val key: String,
    private val defaultValue: Any,
    private val kind: Int,
) : ReadOnlyProperty<Fragment, Any> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): Any {
        require(kind == 1) { "Unknown property kind $kind" }
        @Suppress("DEPRECATION")
        return thisRef.arguments?.get(key) ?: defaultValue
    }
}
