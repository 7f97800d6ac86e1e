@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package xd

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** A Koin module under its shrunk name. */
typealias a_2 = Module

/** Module.indexPrimaryType under its shrunk name: registers a factory under its primary type. */
@OptIn(KoinInternalApi::class)
fun Module.a(instanceFactory: InstanceFactory<*>) = indexPrimaryType(instanceFactory)

/** Module._createdAtStart under its shrunk name: singles of the module are built when it loads. */
@OptIn(KoinInternalApi::class)
val Module.a: Boolean get() = _createdAtStart

/** Module.eagerInstances under its shrunk name: the singles built when the module loads. */
val Module.c: HashSet<SingleInstanceFactory<*>> get() = eagerInstances

/** Module.mappings under its shrunk name: index key to instance factory. */
@OptIn(KoinInternalApi::class)
val Module.d: HashMap<String, InstanceFactory<*>> get() = mappings
