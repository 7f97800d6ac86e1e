package factory

/** The app's small factory helpers under the name the classifier imports. */
typealias LazyFactory = app.common.LazyFactory
