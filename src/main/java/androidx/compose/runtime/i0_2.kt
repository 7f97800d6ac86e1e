package androidx.compose.runtime

/** The composer's pending groups (Compose's internal Pending): [a] holds their key infos. */
class i0_2(@JvmField val a: List<S>)
