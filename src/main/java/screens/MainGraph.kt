package screens

/**
 * The login host's navigation graph builder: [app.ui.DispatchLambda] of kind 1 (first the exit
 * callback, second the nav controller, third the login view model) registers the "main" and
 * "email_login" routes.
 */
typealias MainGraph = app.ui.DispatchLambda
