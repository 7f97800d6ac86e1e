package app.callback

/** The same no-argument callback as [app.dispatch.ActionCallback], under the name some files import. */
typealias ActionCallback = app.dispatch.ActionCallback
