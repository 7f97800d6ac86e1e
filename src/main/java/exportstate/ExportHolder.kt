package exportstate

/** The typed error a screen shows (see app.export.ExportHolder), under the name the export screen uses. */
typealias ExportHolder = app.export.ExportHolder
