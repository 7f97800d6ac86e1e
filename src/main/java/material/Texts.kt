package material

/** Material 3 Text in its compiled form, under the name some callers use: the same as [widgets.TextViews]. */
typealias Texts = widgets.TextViews
