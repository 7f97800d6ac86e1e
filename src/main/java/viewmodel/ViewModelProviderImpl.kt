package viewmodel

/** Lifecycle's ViewModelProvider, under the name the view-model lookups build it by. */
typealias ViewModelProviderImpl = androidx.lifecycle.ViewModelProvider
