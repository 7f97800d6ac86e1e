package util

/** The small static helpers under the package name some callers use. */
typealias LazyFactory = app.common.LazyFactory
