package semantics

/** Compose's collection semantics info (row and column counts), under the name the accessibility bridge uses. */
typealias RowRangeInfo = androidx.compose.ui.semantics.CollectionInfo
