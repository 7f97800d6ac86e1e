package scatter

/** androidx.collection's mutable scatter map, keyed and valued by any object. */
typealias MutableKeyMap = androidx.collection.MutableScatterMap<Any, Any>
