package ixvelio.app.remove.melvovan.screen.home.list

/** The home template list view model under the name the list screen uses. */
typealias SubscriptionViewModel = HomeListViewModel
