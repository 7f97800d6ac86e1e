package state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import parameters.ParametersHolder

/**
 * A null provider, or a provider returning null, starts the parameter list empty.
 */
class CachedItems(provider: (() -> ParametersHolder?)?, val source: CreationExtras) :
    ParametersHolder(provider?.invoke()?.values?.toMutableList() ?: ArrayList()) {

    /**
     * A SavedStateHandle is built from source on each request. Other types fall back to the held
     * parameters.
     */
    override fun get(e: KClass<*>): Any? = if (e == SavedStateHandle::class) source.createSavedStateHandle() else super.get(e)
}
