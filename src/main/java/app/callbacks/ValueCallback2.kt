package app.callbacks

/** The one-argument callback (Kotlin's Function1 over Any?), under the name the draw callbacks use. */
typealias ValueCallback2 = functions.ValueCallback2
