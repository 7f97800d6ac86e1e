package app.rating

/** The download dialog under the name some callers use. */
typealias EnhanceDownloadFragment = DownloadEnhanceImageFragment
