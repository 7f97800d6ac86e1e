package app.screen2

/** The super-erase demo screen's view model (the step results it shows), under the name its screen takes. */
typealias ScreenViewModel = app.velvavel.ui.EraseResultViewModel
