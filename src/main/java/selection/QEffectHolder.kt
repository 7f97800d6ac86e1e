@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package selection

/** Compose foundation's HandlePositionProvider (places the handle popup at its reference point). */
typealias QEffectHolder = androidx.compose.foundation.text.selection.HandlePositionProvider
