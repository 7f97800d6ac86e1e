package app.strings

/** A table of the app's hidden strings; each entry holds its own name (nothing is decoded). */
object StringTable {
    const val priceFallback = "priceFallback"
}
