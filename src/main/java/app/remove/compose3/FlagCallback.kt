package app.remove.compose3

/** A switchable flag and the listener told after each change (see [FlagUpdateAction]). */
class FlagCallback {
    var enabled: Boolean = false
    var onEnabledChanged: (() -> Unit)? = null
}
