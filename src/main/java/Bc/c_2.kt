package Bc

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

/** Serial kinds under their shrunk names: [b] is PolymorphicKind.OPEN. */
@OptIn(ExperimentalSerializationApi::class)
object c_2 {
    @JvmField
    val b: SerialKind = PolymorphicKind.OPEN
}
