package callbacks

/** The gesture listener of editor boards under the name the mask point board uses. */
typealias TapCallback = app.gesture3.ViewGestureListener
