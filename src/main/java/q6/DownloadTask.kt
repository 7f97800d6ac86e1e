package q6

/** The model file download under the name some callers use. */
typealias DownloadTask = download.DownloadTask
