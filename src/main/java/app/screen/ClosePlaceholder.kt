package app.screen

/**
 * The login routes' navigation actions ([HomeNavigationAction]: index 0 opens "email_login",
 * index 1 goes back), under the name the route contents use.
 */
typealias ClosePlaceholder = HomeNavigationAction
