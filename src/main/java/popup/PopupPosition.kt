package popup

/** The overlay position under the name the editor popups use. */
typealias PopupPosition = app.remove.bindings.ScaleType
