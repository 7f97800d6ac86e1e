package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import ixvelio.app.remove.customview.slider.defaultValue
import ixvelio.app.remove.melvovan.customview.slider.SnapSlider

/**
 * Where the slider track of this adjustment starts: its origin (0), so a -100..100 adjustment
 * shows how far it moved either way and a 0..100 one fills from the start.
 */
val AdjustItem.trackMode: Float
    get() = origin

/** The slider's track anchor (SnapSlider.startValue) under the name the layer adjust menu sets it by. */
var SnapSlider.trackMode: Float
    get() = defaultValue
    set(value) {
        defaultValue = value
    }
