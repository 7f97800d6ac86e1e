/*
 * Lets splash code name app.splash.SplashViewModel without importing its package.
 */
package splash

typealias SplashViewModel = app.splash.SplashViewModel
