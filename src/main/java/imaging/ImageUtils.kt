package imaging

/** The image helper under the name the editors import. */
typealias ImageUtils = app.billing.ImageUtils
