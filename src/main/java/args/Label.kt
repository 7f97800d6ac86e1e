package args

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment argument under [key] that the fragment may also change: reads give null when it is
 * absent, and writes go into the fragment's arguments (created when missing).
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> label(key: String): ReadWriteProperty<Fragment, T?> = object : ReadWriteProperty<Fragment, T?> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? =
        thisRef.arguments?.get(key) as T?

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        if (value == null) arguments.remove(key) else arguments.putAll(bundleOf(key to value))
    }
}
