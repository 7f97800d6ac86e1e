package Y0.To

/**
 * A table of the app's hidden strings. Their values are not recovered here: each entry holds its
 * own name.
 */
object FjtM {
    const val YsqrBdVBaAxNplf = "YsqrBdVBaAxNplf"
}
