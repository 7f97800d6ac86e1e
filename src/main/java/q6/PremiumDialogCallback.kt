package q6

/** The model download callback under the name some callers use. */
typealias PremiumDialogCallback = download.DownloadCallback
