package callback

/** A no-argument callback (Kotlin's Function0). */
typealias ActionCallback = app.dispatch.ActionCallback
