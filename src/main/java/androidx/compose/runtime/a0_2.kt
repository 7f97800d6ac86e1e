package androidx.compose.runtime

/** Compose's state holder, under its obfuscated name; callers use it raw, read and write it (MutableState of any value). */
typealias a0_2 = MutableState<Any?>
