package zc

import kotlin.reflect.KClass

/**
 * A polymorphic serializer's base class (kotlinx.serialization's PolymorphicSerializer): [a] is
 * the class whose subclasses it serializes.
 */
class e_2(@JvmField val a: KClass<*>)
