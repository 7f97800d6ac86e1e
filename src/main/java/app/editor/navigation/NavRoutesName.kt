package app.editor.navigation

/** The shared one-argument lambdas of [SharedLambdas], under the name some files use. */
typealias NavRoutes = SharedLambdas
