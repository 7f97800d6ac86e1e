package com.google.android.material.textfield

import android.widget.EditText
import java.lang.reflect.Field

/**
 * Material's PasswordToggleEndIconDelegate under its shrunk name, as its toggle click reads it:
 * [f] the attached edit text and [q] refreshing the end icon's checked state. The delegate keeps
 * these private or package-private, so they are reached by reflection.
 */
class s_2(private val delegate: Any) {

    /** The edit text the delegate is attached to; null before one is attached. */
    val f: EditText?
        get() = field("editText").get(delegate) as EditText?

    /** Refreshes the end icon's checked state to the new transformation (EndIconDelegate.refreshIconState). */
    fun q() {
        BASE_CLASS.getDeclaredMethod("refreshIconState").apply { isAccessible = true }.invoke(delegate)
    }

    private fun field(name: String): Field =
        DELEGATE_CLASS.getDeclaredField(name).apply { isAccessible = true }

    private companion object {
        /** [delegate] is a PasswordToggleEndIconDelegate (package-private in Material). */
        val DELEGATE_CLASS: Class<*> = Class.forName("com.google.android.material.textfield.PasswordToggleEndIconDelegate")
        val BASE_CLASS: Class<*> = Class.forName("com.google.android.material.textfield.EndIconDelegate")
    }
}
