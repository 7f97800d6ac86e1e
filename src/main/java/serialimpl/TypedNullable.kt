package serialimpl

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** [serializer] made to accept null as well (kotlinx.serialization's nullable serializer). */
@Suppress("UNCHECKED_CAST")
fun TypedNullable(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable
