package tf

/** The remove-object export's progress and its saved result (screenstate), as the export step names them. */
typealias ShowProgress = screenstate.ShowProgress
typealias ExportDone = screenstate.ShowSaved
