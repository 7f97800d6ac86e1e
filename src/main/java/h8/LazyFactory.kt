package h8

/** The app's null-safe helpers under the package the ads config imports them from. */
typealias LazyFactory = app.common.LazyFactory
