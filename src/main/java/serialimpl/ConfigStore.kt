package serialimpl

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** The String serializer, as the map serializers take their keys. */
object ConfigStore {
    @JvmField
    val INSTANCE: KSerializer<String> = String.serializer()
}
