package ixvelio.app.remove.melvovan.screen.home.view

/** A two-argument callback of the home screen views (Kotlin's Function2). */
typealias HomeViewCallback = (Any?, Any?) -> Any?
