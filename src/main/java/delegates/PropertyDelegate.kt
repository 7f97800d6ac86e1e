package delegates

/** Kotlin's read-write property delegate of any owner and value. */
typealias PropertyDelegate = kotlin.properties.ReadWriteProperty<Any?, Any?>
