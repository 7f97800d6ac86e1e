/*
 * Static forwarders to Koin. B resolves a ViewModel of the given class from the store, key,
 * extras, qualifier, scope and optional parameter factory. y builds the string qualifier that B's
 * qualifier argument can take.
 */
package W9

import org.koin.core.annotation.KoinInternalApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Koin's view model lookup under its shrunk name: [B] is `resolveViewModel`. */
object m_2 {
    /**
     * The opt-in is needed because Koin marks resolveViewModel with KoinInternalApi.
     */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T : ViewModel> B(
        vmClass: KClass<T>,
        viewModelStore: ViewModelStore,
        key: String?,
        extras: CreationExtras,
        qualifier: Qualifier?,
        scope: Scope,
        parameters: (() -> ParametersHolder)?,
    ): T = org.koin.androidx.viewmodel.resolveViewModel(vmClass, viewModelStore, key, extras, qualifier, scope, parameters)

    /** Koin's `named(name)`: a string qualifier. */
    @JvmStatic
    fun y(name: String): org.koin.core.qualifier.StringQualifier = org.koin.core.qualifier.named(name)
}
