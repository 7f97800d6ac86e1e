package Sd

import ixvelio.app.remove.data.EditorConfig

/** The in-app editor limits, used when Remote Config holds no (valid) editor config. */
object DefaultEditorConfig {

    /** 1280 px free, 1920 px premium (the app's defaults for a tool without config), 2048 px for the local tools. */
    fun create(): EditorConfig = EditorConfig(
        freeDimension = 1280,
        premiumDimension = 1920,
        maxBitmapDimension = 2048,
    )
}
