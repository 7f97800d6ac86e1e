package ixvelio.app.remove.melvovan.screen.home.list

/** The template list's view model under the name its state collector reads it by. */
typealias UiState = HomeListViewModel
