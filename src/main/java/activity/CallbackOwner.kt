package activity

/** The lifecycle owner a back callback is tied to. */
typealias CallbackOwner = androidx.lifecycle.LifecycleOwner
