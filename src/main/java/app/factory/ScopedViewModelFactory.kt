/*
 * Supplies ViewModels to a ViewModelProvider by resolving them from a dependency scope, keyed by
 * the owner class and an optional qualifier, rather than by constructing them.
 */
package app.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.dispatch.Scope
import kotlin.reflect.KClass
import state.CachedItems
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ScopedViewModelFactory(
    private val owner: KClass<*>,
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The parameter lambda is cast to a ParametersHolder producer and wrapped with the
        // creation extras, so the scope lookup gets both through one callback.
        @Suppress("UNCHECKED_CAST")
        val cachedItems = CachedItems(parameters as (() -> ParametersHolder?)?, extras)
        return scope.get(owner, qualifier) { cachedItems }
    }
}
