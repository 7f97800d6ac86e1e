package scan

/** The scan outcome, declared in app.model. */
typealias ScanResult = app.model.ScanResult
