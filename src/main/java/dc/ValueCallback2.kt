package dc

/** The one-argument callback, under the name some callers import; see [functions.ValueCallback2]. */
typealias ValueCallback2 = functions.ValueCallback2
