package viewmodel

/** Lifecycle's empty CreationExtras. */
typealias EmptyCreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
