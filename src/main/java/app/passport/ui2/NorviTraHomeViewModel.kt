package app.passport.ui2

/** The passport home's view model, under the package its lazy factory ([NorviTraLazyFactory]) names it in. */
typealias NorviTraHomeViewModel = passporthome.NorviTraHomeViewModel
