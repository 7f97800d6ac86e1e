package descriptors

/** The serial kind of a Kotlin object (StructureKind.OBJECT). */
typealias ObjectKind = kotlinx.serialization.descriptors.StructureKind.OBJECT
