package t5.ZU

/**
 * The app's table of hidden strings. Their values are not recovered here: each entry holds its own
 * name, which keeps the keys built from them distinct and stable.
 */
object jncUL {
    const val AOqkqx = "AOqkqx"
    const val kJBvKlEqNbKBcF = "kJBvKlEqNbKBcF"
}
