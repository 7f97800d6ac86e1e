package P1

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** AndroidX's WindowInsetsCompat, under its shrunk name. */
typealias K0_2 = WindowInsetsCompat

/* WindowInsetsCompat members the shrunk code calls by their obfuscated names, handing on to the real calls. */

/**
 * WindowInsetsCompat.mImpl, the platform half the insets are read from. The field is private to
 * the library, so the insets themselves stand for it: their getInsets hands on to it.
 */
val K0_2.a: K0_2 get() = this

/** WindowInsetsCompat.Impl.getInsets(typeMask). */
fun K0_2.g(typeMask: Int): Insets = getInsets(typeMask)

/** Insets.bottom. */
val Insets.d: Int get() = bottom
