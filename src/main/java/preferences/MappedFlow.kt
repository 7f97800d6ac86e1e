/*
 * Exposes the app preferences' MappedFlow under this package's name.
 */
package preferences

typealias MappedFlow<T> = app.preferences.MappedFlow<T>
