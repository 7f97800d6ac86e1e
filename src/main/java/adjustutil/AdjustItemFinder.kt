package adjustutil

/** Adjust-item lookups under the package name the selective editor uses. */
typealias AdjustItemFinder = util.AdjustItemFinder
