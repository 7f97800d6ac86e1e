package fonts

/** Compose's FontWeight, under the name its callers construct it by. */
typealias FontWeightValue = androidx.compose.ui.text.font.FontWeight
