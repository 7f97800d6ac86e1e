package delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Settable Boolean flag of a screen ([kind] is the caller's slot tag); it reads false until a
 * caller sets it, so the guide's next step stays hidden by default.
 */
class EnableNextDelegate(private val kind: Int) : ReadWriteProperty<Any?, Boolean> {
    private var value = false

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        this.value = value
    }
}
