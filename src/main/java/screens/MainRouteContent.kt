package screens

/**
 * The login host's "main" route content (the login screen; the exit callback, nav controller and
 * login view model), under the name the login graph builder uses.
 */
typealias MainRouteContent = app.screen.LoginScreenComposable
