package androidx.compose.foundation.lazy.layout

/** A lazy layout's item content factory under its obfuscated name: [b] is the content type of a slot. */
interface u_2 {
    fun b(slotId: Any?): Any?
}
