package controller

/** The view model that runs a screen's loading state and premium checks, under the name the list screens use. */
typealias HostController = app.remove.premium.SubscriptionViewModel
