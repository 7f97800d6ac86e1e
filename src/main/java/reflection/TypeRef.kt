package reflection

/** A Kotlin class reference, under the name some files import. */
typealias TypeRef = kotlin.reflect.KClass<*>
