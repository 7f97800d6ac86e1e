/*
 * Exposes the logging package's AppLogger under this package's name.
 */
package app.logging

typealias AppLogger = logging.AppLogger
