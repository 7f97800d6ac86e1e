package ixvelio.app.remove.screen.home

/** The home view model under the name the home activity uses. */
typealias HomeViewModel = app.home.HomeViewModel
