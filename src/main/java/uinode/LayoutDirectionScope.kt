@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package uinode

/** Compose UI's LookaheadCapablePlaceable (a measure scope that knows its layout node). */
typealias LayoutDirectionScope = androidx.compose.ui.node.LookaheadCapablePlaceable
