package app.arguments

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** A fragment's string argument under [key], or [defaultValue] when it has none (or no key is named). */
fun createKeyWithDefault(defaultValue: String, key: String?): ReadOnlyProperty<Fragment, String> =
    ReadOnlyProperty { fragment, _ -> key?.let { fragment.arguments?.getString(it) } ?: defaultValue }
