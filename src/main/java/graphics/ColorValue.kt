package graphics

import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorPalette

/** A boxed Compose colour (Color in its packed Long form), with the app's named colours. */
class ColorValue(@JvmField val value: Long) {

    /** The Compose Color this value packs. */
    fun toColor(): Color = Color(value.toULong())

    companion object {
        /** Colour of the text and cards laid over the home background. */
        @JvmField
        val contentColor: Long = Color.White.value.toLong()

        /** Container colour of the home screen's main button. */
        @JvmField
        val buttonColor: Long = ColorPalette.primary
    }
}
