package com.google.android.material.textfield

import java.lang.reflect.Field

/**
 * Material's DropdownMenuEndIconDelegate under its shrunk name, as its dropdown touch handling
 * reads it: [m] whether the popup state is stale (dropdownPopupDirty), [o] when the popup was last
 * shown or hidden (dropdownPopupActivatedAt) and [u] showing or hiding the dropdown. The delegate
 * keeps these private, so they are reached by reflection.
 */
class i_2(private val delegate: Any) {

    var m: Boolean
        get() = field("dropdownPopupDirty").getBoolean(delegate)
        set(value) = field("dropdownPopupDirty").setBoolean(delegate, value)

    var o: Long
        get() = field("dropdownPopupActivatedAt").getLong(delegate)
        set(value) = field("dropdownPopupActivatedAt").setLong(delegate, value)

    /** Shows the dropdown when it is hidden, hides it when it is shown. */
    fun u() {
        val method = DELEGATE_CLASS.getDeclaredMethod("showHideDropdown")
        method.isAccessible = true
        method.invoke(delegate)
    }

    private fun field(name: String): Field =
        DELEGATE_CLASS.getDeclaredField(name).apply { isAccessible = true }

    private companion object {
        /** [delegate] is a DropdownMenuEndIconDelegate (package-private in Material). */
        val DELEGATE_CLASS: Class<*> = Class.forName("com.google.android.material.textfield.DropdownMenuEndIconDelegate")
    }
}
