package app.magnifier

/** The remove-object pad view, which the watermark is laid over, under the name the watermark helpers use. */
typealias MagnifierSource = ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView
