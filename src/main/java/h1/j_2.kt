package h1

import androidx.compose.ui.unit.IntOffset

/** Compose's IntOffset under its obfuscated name, made from its packed value (x high, y low 32 bits). */
typealias j_2 = IntOffset
