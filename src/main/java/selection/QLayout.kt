@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package selection

/** Compose foundation's OffsetProvider (where a selection handle points), under the name the handle code uses. */
typealias QLayout = androidx.compose.foundation.text.selection.OffsetProvider
