package app.callback

/** The one-argument callback of [callbacks.ValueCallback2], under the name some files import. */
typealias ValueCallback2 = callbacks.ValueCallback2
