package home

/** The store review prompt under the package the home layout names it by. */
typealias ReviewPopup = app.ui.ReviewPopup
