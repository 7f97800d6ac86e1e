package androidx.compose.runtime

/** A key joined from a group key and its object key (Compose's internal JoinedKey). */
data class Q_2(val left: Any?, val right: Any?)
