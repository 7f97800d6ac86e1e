package app.callbacks

/** The no-argument callback, under the name some factories implement; see [functions.ActionCallback]. */
typealias ActionCallback = functions.ActionCallback
