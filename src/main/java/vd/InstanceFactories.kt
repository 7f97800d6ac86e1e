package vd

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory

/** Koin's factory instance factory (a new instance on each lookup) under its shrunk name. */
typealias a_2<T> = FactoryInstanceFactory<T>

/** Koin's instance factory base class under its shrunk name. */
typealias b_2 = InstanceFactory<*>

/** Koin's single instance factory (one shared instance) under its shrunk name. */
typealias c_2<T> = SingleInstanceFactory<T>

/** InstanceFactory.beanDefinition under its shrunk name. */
val InstanceFactory<*>.a: BeanDefinition<*> get() = beanDefinition
