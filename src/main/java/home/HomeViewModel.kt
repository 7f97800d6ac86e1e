package home

/** The home screen's view model under the package some callers use. */
typealias HomeViewModel = ixvelio.app.remove.screen.home.HomeViewModel
