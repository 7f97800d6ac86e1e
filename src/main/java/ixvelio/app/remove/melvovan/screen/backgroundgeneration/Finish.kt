package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import app.export.ExportMessage

/** Background generation cannot go on (e.g. no cut-out to work with); the screen closes. */
object Finish : ExportMessage
