package androidx.compose.runtime

/**
 * A group's key information as the composer's pending-group table reads it (Compose's internal
 * KeyInfo): [a] is the group key and [b] the optional object key.
 */
class S(@JvmField val a: Any, @JvmField val b: Any?)
