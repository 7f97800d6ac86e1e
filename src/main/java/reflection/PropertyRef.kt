package reflection

/** A Kotlin property reference, under the name some files import. */
typealias PropertyRef = kotlin.reflect.KProperty<*>
