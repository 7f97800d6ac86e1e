/*
 * Exposes the shared appcontext.AppContextHolder under the app.context package name.
 */
package app.context

typealias AppContextHolder = appcontext.AppContextHolder
