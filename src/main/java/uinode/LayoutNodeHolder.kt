@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package uinode

/** Compose UI's LayoutNode (internal to Compose UI), under the name the measure helpers use. */
typealias LayoutNodeHolder = androidx.compose.ui.node.LayoutNode
