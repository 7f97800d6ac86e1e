package viewmodel

/** Lifecycle's CreationExtras (what a view model factory is given). */
typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras
