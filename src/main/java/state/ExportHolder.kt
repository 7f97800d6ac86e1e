package state

/** A one-off failure message a view model sends to its screen, under the name the screens use. */
typealias ExportHolder = app.export.ExportMessage
