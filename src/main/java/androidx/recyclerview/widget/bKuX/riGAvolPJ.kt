package androidx.recyclerview.widget.bKuX

/**
 * One of the app's tables of hidden strings. Their values are not recovered here: each entry holds
 * its own name.
 */
object riGAvolPJ {
    const val LzbrGkcvZ = "LzbrGkcvZ"
}
