package com.google.android.material.button

/**
 * A Material listener type that app.editor.bindings.ListenerHolder is declared as; nothing calls
 * through it (its members are no longer in the code), so it declares none.
 */
interface a_2
