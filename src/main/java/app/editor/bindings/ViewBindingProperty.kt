package app.editor.bindings

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A property whose value [provider] looks up on first read (given the owner and the property) and
 * which is then kept.
 */
class ViewBindingProperty<R : Any, T>(private val provider: (Any, Any) -> Any?) : ReadOnlyProperty<R, T> {
    private var cached: Any? = null
    private var resolved = false

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        if (!resolved) {
            cached = provider(thisRef, property)
            resolved = true
        }
        return cached as T
    }
}
