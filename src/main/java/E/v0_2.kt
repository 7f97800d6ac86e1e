package E

/** Compose's RowScope under its obfuscated name. */
typealias v0_2 = androidx.compose.foundation.layout.RowScope
