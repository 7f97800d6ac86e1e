/*
 * Parameter holder built from a copy of the provider's values, or an empty list when the provider
 * or its result is null. It answers SavedStateHandle requests from its CreationExtras and defers
 * every other type to ParametersHolder.
 */
package state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import parameters.ParametersHolder

class CachedItems(provider: (() -> ParametersHolder?)?, val source: CreationExtras) :
    ParametersHolder(provider?.invoke()?.values?.toMutableList() ?: ArrayList()) {

    /**
     * Each SavedStateHandle request calls createSavedStateHandle on source again; other classes go
     * to the copied values through super.
     */
    @Suppress("UNCHECKED_CAST") override fun <T> getOrNull(e: KClass<*>): T? = if (e == SavedStateHandle::class) source.createSavedStateHandle() as T? else super.getOrNull<T>(e)
}
