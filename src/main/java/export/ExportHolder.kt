package export

/** A one-off failure message a view model sends to its screen, under the name the layer editor uses. */
typealias ExportHolder = app.export.ExportMessage
