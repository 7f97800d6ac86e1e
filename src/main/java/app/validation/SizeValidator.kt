package app.validation

/**
 * Checks a typed canvas side for the custom size dialog: a whole number of pixels from [MIN_SIZE]
 * to [MAX_SIZE] (the range the dialog's hint names). [kind] names the call site.
 */
class SizeValidator(private val kind: Int) {

    /** True when [text] is a side length the canvas can take. */
    operator fun invoke(text: String): Any = text.trim().toIntOrNull()?.let { it in MIN_SIZE..MAX_SIZE } ?: false

    companion object {
        const val MIN_SIZE = 100
        const val MAX_SIZE = 4032
    }
}
