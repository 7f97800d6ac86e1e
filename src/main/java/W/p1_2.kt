@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package W

/** Material 3's bottom sheet positions (Hidden, Expanded, PartiallyExpanded), under its obfuscated name. */
typealias p1_2 = androidx.compose.material3.SheetValue
