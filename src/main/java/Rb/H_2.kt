package Rb

/** R8-merged Kotlin collection and coroutine-context helpers; each member hands on to the standard library call. */
object H_2 {
    /** A one-element read-only list (kotlin's `listOf(element)`). */
    @JvmStatic
    fun <T> J(element: T): List<T> = listOf(element)

    /** CoroutineContext.plus: [left] with the elements of [right] added (replacing those of the same key). */
    @JvmStatic
    fun A(left: kotlin.coroutines.CoroutineContext, right: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext =
        left + right

    /** Koin's definition index key (`indexKey(clazz, qualifier, scopeQualifier)`). */
    @JvmStatic
    fun r(
        clazz: kotlin.reflect.KClass<*>,
        qualifier: org.koin.core.qualifier.Qualifier?,
        scopeQualifier: org.koin.core.qualifier.Qualifier,
    ): String = org.koin.core.definition.indexKey(clazz, qualifier, scopeQualifier)

    /** Firebase's Remote Config instance (the `Firebase.remoteConfig` getter). */
    @JvmStatic
    fun o(): com.google.firebase.remoteconfig.FirebaseRemoteConfig =
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
}
