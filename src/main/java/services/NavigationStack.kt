package services

/** The remove-object history under the name its view model uses. */
typealias NavigationStack = app.billing.NavigationStack
