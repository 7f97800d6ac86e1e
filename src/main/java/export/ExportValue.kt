package export

/** A request of an editor screen (its export requests among them), under the name the export events extend. */
typealias ExportValue = events.EditorEvent
