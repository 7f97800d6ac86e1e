package screens

/**
 * The login host's "email_login" route content: [app.screen.LoginPageLambda] of kind 0 (first the
 * nav controller, second the login view model), under the name the login graph builder uses.
 */
typealias EmailLoginRouteContent = app.screen.LoginPageLambda
