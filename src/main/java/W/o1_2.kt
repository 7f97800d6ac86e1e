@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package W

/** Material 3's bottom sheet state, under its obfuscated name. */
typealias o1_2 = androidx.compose.material3.SheetState
