package androidx.lifecycle

/** Lifecycle's saved-state-handle support functions, under their obfuscated names. */
object d0_2 {
    /**
     * The owner's saved-state-handles view model, created on first use. Lifecycle keeps this
     * (savedStateHandlesVM) internal, so its class is looked up by name and made through the
     * owner's view-model provider, as the library itself does.
     */
    @JvmStatic
    fun h(owner: o0_2): ViewModel {
        @Suppress("UNCHECKED_CAST")
        val vmClass = Class.forName("androidx.lifecycle.SavedStateHandlesVM") as Class<ViewModel>
        return ViewModelProvider(owner, ViewModelProvider.NewInstanceFactory())
            .get("androidx.lifecycle.internal.SavedStateHandlesVM", vmClass)
    }

    /** Lifecycle's `viewModelScope` of [viewModel]. */
    @JvmStatic
    fun i(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope

    /** Lifecycle's `lifecycleScope` of [owner]. */
    @JvmStatic
    fun g(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
