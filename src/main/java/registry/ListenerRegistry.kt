package registry

import listeners.ChangeListener

/** Change listeners registered per key. */
class ListenerRegistry {
    @JvmField
    val listeners = HashMap<String, MutableSet<ChangeListener?>>()
}
