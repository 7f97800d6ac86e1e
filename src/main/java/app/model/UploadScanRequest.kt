package app.model

/** A scan outcome handed on to the erase that follows it. */
typealias UploadScanRequest = ScanResult
