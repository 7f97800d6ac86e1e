package modifier

/** Compose's Modifier, under the name the ad banner takes it by. */
typealias ViewModifier = androidx.compose.ui.Modifier
