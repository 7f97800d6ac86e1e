package util

/** The activity helpers of [app.contextutil.ContextRunner], under the name the login launcher uses. */
typealias ContextRunner = app.contextutil.ContextRunner
