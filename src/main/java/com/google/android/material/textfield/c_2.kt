package com.google.android.material.textfield

import android.widget.EditText
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Material's ClearTextEndIconDelegate under its shrunk name, as its clear-icon click and tear-down
 * read it: [i] the attached edit text, [q] refreshing the end icon's state and [t] showing or
 * hiding the clear icon with its animation. The delegate keeps these package-private or private,
 * so they are reached by reflection.
 */
class c_2(private val delegate: Any) {

    /** The edit text the delegate is attached to; null before one is attached. */
    val i: EditText?
        get() = field("editText").get(delegate) as EditText?

    /** Refreshes the end icon's checked and pressed state (EndIconDelegate.refreshIconState). */
    fun q() {
        method(BASE_CLASS, "refreshIconState").invoke(delegate)
    }

    /** Animates the clear icon in ([show] true) or out (ClearTextEndIconDelegate.animateIcon). */
    fun t(show: Boolean) {
        method(DELEGATE_CLASS, "animateIcon", java.lang.Boolean.TYPE).invoke(delegate, show)
    }

    private fun field(name: String): Field =
        DELEGATE_CLASS.getDeclaredField(name).apply { isAccessible = true }

    private fun method(owner: Class<*>, name: String, vararg types: Class<*>): Method =
        owner.getDeclaredMethod(name, *types).apply { isAccessible = true }

    private companion object {
        /** [delegate] is a ClearTextEndIconDelegate (package-private in Material). */
        val DELEGATE_CLASS: Class<*> = Class.forName("com.google.android.material.textfield.ClearTextEndIconDelegate")
        val BASE_CLASS: Class<*> = Class.forName("com.google.android.material.textfield.EndIconDelegate")
    }
}
