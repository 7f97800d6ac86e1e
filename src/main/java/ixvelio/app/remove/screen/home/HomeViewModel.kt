package ixvelio.app.remove.screen.home

/**
 * The home screen's view model, as the home activity names it: the view model that holds the
 * home's state (tools, banners, template feed, popups), [app.ui.OnboardingViewModel].
 */
typealias HomeViewModel = app.ui.OnboardingViewModel
