package app.data

/** The image helper object under the second name some callers import. */
typealias ImageUtils = app.billing.ImageUtils
