/*
 * Editor selection for a failed edit, carrying its message and the isNSFW flag.
 */
package app.billing

data class ErrorResult(
    val message: String,
    val isNSFW: Boolean,
) : EditorSelection() {
    override fun toString(): String = "Error(message=$message, isNSFW=$isNSFW)"
}
