package androidx.compose.runtime

/** Compose's `DisposableEffectScope` under its shrunk name. */
typealias G_2 = DisposableEffectScope
