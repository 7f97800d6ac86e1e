package tooltip

/** The overlay position under the name the tooltips use. */
typealias TooltipPosition = app.remove.bindings.ScaleType
