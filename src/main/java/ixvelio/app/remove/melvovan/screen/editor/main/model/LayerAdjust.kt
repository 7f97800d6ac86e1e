/*
 * Holds an immutable pairing of a string id with a float value.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.model

data class LayerAdjust(
    val id: String,
    val value: Float,
)
