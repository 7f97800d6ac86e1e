package com.facebook.appevents

import android.view.View
import androidx.datastore.preferences.preferencesDataStore
import androidx.viewbinding.ViewBindings

/** Library helpers that the code calls under short names. */
object o_2 {
    /** Finds a child view of a binding's root by id. */
    @JvmStatic
    fun <T : View> y(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)

    /** The property delegate of a Preferences DataStore stored under [name]. */
    @JvmStatic
    fun F(name: String) = preferencesDataStore(name)

    /** [value] capped at [maximum] (coerceAtMost). */
    @JvmStatic
    fun j(value: Float, maximum: Float): Float = value.coerceAtMost(maximum)

    /** Kotlin's `KClass.java`: the Java class of [type]. */
    @JvmStatic
    fun B(type: kotlin.reflect.KClass<*>): Class<*> = type.java

    /** painterResource(id) in its compiled form (explicit composer). */
    @JvmStatic
    fun E(id: Int, composer: androidx.compose.runtime.Composer, changed: Int): androidx.compose.ui.graphics.painter.Painter =
        ResourcePainters.painter(id, composer, changed)

    /** A read-only list of the one [element] (listOf). */
    @JvmStatic
    fun <T> D(element: T): List<T> = listOf(element)
}
