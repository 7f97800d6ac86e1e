package layout

/** Compose's ColumnScope, the receiver of a Column's content. */
typealias ColumnContent = androidx.compose.foundation.layout.ColumnScope
