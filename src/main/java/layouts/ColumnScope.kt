package layouts

/** Compose's ColumnScope, under the name its callers use. */
typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope
