package Rb

/** R8-merged Kotlin collection helpers; each member hands on to the standard library call. */
object H_2 {
    /** A one-element read-only list (kotlin's `listOf(element)`). */
    @JvmStatic
    fun <T> J(element: T): List<T> = listOf(element)

    /** Koin's definition index key (`indexKey(clazz, qualifier, scopeQualifier)`). */
    @JvmStatic
    fun r(
        clazz: kotlin.reflect.KClass<*>,
        qualifier: org.koin.core.qualifier.Qualifier?,
        scopeQualifier: org.koin.core.qualifier.Qualifier,
    ): String = org.koin.core.definition.indexKey(clazz, qualifier, scopeQualifier)
}
