package core

/** The app's image helper under the name the enhance screen injects. */
typealias ImageUtils = app.billing.ImageUtils
