package ixvelio.app.remove.customview.slider

/**
 * Where the active track starts (SnapSlider.startValue) under the name the editor adjust menu uses:
 * the item's default value, so the track shows how far the value moved from it.
 */
var SnapSlider.defaultValue: Float
    get() = startValue
    set(value) {
        startValue = value
        // The anchor only changes the drawn track, so a redraw is all it needs.
        invalidate()
    }

/** The active track's anchor under the name the selective adjust menu uses, see defaultValue. */
var SnapSlider.valueOrigin: Float
    get() = defaultValue
    set(value) {
        defaultValue = value
    }
