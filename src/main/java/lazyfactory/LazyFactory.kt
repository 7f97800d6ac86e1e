package lazyfactory

/** The menus' lazy-value factory under the name the layer editor's menus use. */
typealias LazyFactory = delegates.LazyFactory
