package app.util

import android.view.View

/** The view layer type the editor's layer views draw with (the editor's dependency provider hands it out as index 27). */
fun getLayerType(): Int = View.LAYER_TYPE_HARDWARE
