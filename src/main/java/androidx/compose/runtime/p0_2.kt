package androidx.compose.runtime

/** Compose's ScopeUpdateScope (what endRestartGroup returns), under its obfuscated name. */
typealias p0_2 = ScopeUpdateScope
