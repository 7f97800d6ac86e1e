package R

/** Material 3's Text (TextKt) under its obfuscated name: the same compiled-form bridge as [W.Y1_2]. */
typealias q0_2 = W.Y1_2
