package L4

import coil.size.Size

/** Coil's size holder under its shrunk name: [a] is the picture's original size. */
object e_2 {
    @JvmField
    val a: Size = Size.ORIGINAL
}
