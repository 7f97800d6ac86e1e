package defaults

import app.brush.ControllerFactory
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

/** The text style presets of the add-text screen, built once and kept (at most [maxSize] of them). */
class AddTextDefaults(private val maxSize: Int) {
    @get:JvmName("presetList")
    private val list: List<TextItem> by lazy {
        @Suppress("UNCHECKED_CAST")
        (ControllerFactory(TEXT_PRESETS).invoke() as List<TextItem>).take(maxSize)
    }

    fun getList(): List<TextItem> = list

    private companion object {
        /** The ControllerFactory variant that builds the text presets. */
        const val TEXT_PRESETS = 25
    }
}
