package c5

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** Koin's inlined `single {}` registration under its shrunk name. */
object b_2 {
    /** Wraps [definition] in a single instance factory and registers it in [module] under its primary type. */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T> s(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> {
        val factory = SingleInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }
}
