package billing

/** The image helper under the name the core definitions import. */
typealias ImageUtils = app.billing.ImageUtils
