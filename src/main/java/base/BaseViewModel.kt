package base

/** The app's base view model (events, errors, subscription state) under the name screens use. */
typealias BaseViewModel = app.remove.premium.SubscriptionViewModel
