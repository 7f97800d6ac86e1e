/*
 * A picker status that carries an error message and shows no icon.
 */
package picker

import androidx.compose.ui.graphics.painter.Painter

data class Error(val message: String) : PickerStatus() {
    override fun icon(): Painter? = null
}
