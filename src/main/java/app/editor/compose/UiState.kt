/*
 * Immutable screen state; each change produces a new instance through the data-class copy.
 */
package app.editor.compose

data class UiState(
    val selectedService: String?,
    val goNext: Boolean
)
