/*
 * Lets code in this package name the splash view model directly.
 */
package viewmodel

typealias SplashViewModel = app.splash.SplashViewModel
