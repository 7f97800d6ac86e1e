package strokes

/** One stroke on the remove-object erase pad, as its stroke history holds it. */
typealias Stroke = ixvelio.app.remove.screen.removeobj.brushview.MaskPath
