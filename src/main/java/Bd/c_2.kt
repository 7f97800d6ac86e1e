package Bd

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** A Koin scope under its shrunk name. */
typealias c_2 = Scope

/** Scope.get(clazz, qualifier, parameters) in its shrunk form, parameters first. */
fun Scope.a(parameters: ParametersDefinition?, clazz: KClass<*>, qualifier: Qualifier?): Any? =
    get(clazz, qualifier, parameters)
