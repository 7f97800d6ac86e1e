package app.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.dispatch.Scope
import kotlin.jvm.internal.e_2
import state.CachedItems
import zd.a_2

class ScopedViewModelFactory(
    private val owner: e_2?,
    private val scope: Scope,
    private val qualifier: a_2?,
    private val parameters: (() -> Any?)?,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // A new CachedItems is built on every create call, so each ViewModel gets its own
        // parameters and creation extras.
        val cachedItems = CachedItems(parameters, extras)
        return scope.resolve({ cachedItems }, owner, qualifier)
    }
}
