package material

/** Text in its compiled form, under the name the passport sheet's rows use: the same as [widgets.TextViews]. */
typealias MaterialText = widgets.TextViews
