package state

/** The screens' loading/export state under the names the template list uses. */
typealias ExportEvent = app.export.ExportEvent

typealias ExportSuccessEvent = app.export.ExportSuccessEvent
