package widgets

/** Material 3 Text in its compiled form, under the other name its callers use: the same as [TextViews]. */
typealias Texts = TextViews
