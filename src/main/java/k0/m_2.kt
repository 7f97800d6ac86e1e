package k0

import androidx.compose.ui.Modifier

/** Compose's Modifier companion (the empty modifier) under its obfuscated name. */
object m_2 {
    @JvmField
    val a: Modifier = Modifier
}
