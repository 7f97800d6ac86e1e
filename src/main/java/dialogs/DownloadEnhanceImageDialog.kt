package dialogs

/** The download dialog under the name some callers use. */
typealias DownloadEnhanceImageDialog = app.rating.DownloadEnhanceImageFragment
