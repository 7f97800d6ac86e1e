package androidx.compose.runtime

// State accessors in their compiled (Java getter/setter) form.

/** MutableFloatState's value setter under its obfuscated name. */
fun MutableFloatState.m(value: Float) {
    floatValue = value
}

/** The state's current value (State.getValue()). */
fun <T> State<T>.getValue(): T = value

/** Sets the state's value (MutableState.setValue()). */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
