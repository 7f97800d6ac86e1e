package td

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Koin's BeanDefinition constructor in its shrunk form: the kind comes as the int the module code
 * passes (1 = single, 2 = factory, 3 = scoped), the secondary types start empty.
 */
fun <T> b_2(
    scopeQualifier: Qualifier,
    primaryType: KClass<*>,
    qualifier: Qualifier?,
    definition: (Scope, ParametersHolder) -> T,
    kind: Int,
): BeanDefinition<T> = BeanDefinition(
    scopeQualifier,
    primaryType,
    qualifier,
    definition,
    when (kind) {
        1 -> Kind.Singleton
        2 -> Kind.Factory
        else -> Kind.Scoped
    },
    emptyList(),
)

/** BeanDefinition.scopeQualifier under its shrunk name. */
val BeanDefinition<*>.a: Qualifier get() = scopeQualifier

/** BeanDefinition.qualifier under its shrunk name. */
val BeanDefinition<*>.c: Qualifier? get() = qualifier

/** BeanDefinition.secondaryTypes under its shrunk name. */
var BeanDefinition<*>.f: List<KClass<*>>
    get() = secondaryTypes
    set(value) {
        secondaryTypes = value
    }
