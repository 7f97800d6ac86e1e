package app.home

/** The home screen's view model under the name the Koin module imports. */
typealias HomeViewModel = ixvelio.app.remove.screen.home.HomeViewModel
