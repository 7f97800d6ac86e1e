package androidx.compose.runtime

/** Composer.Empty under its obfuscated holder: [a] marks a slot that holds nothing yet. */
object k {
    @JvmField
    val a: Any = Composer.Empty
}
