package app.remove.bindings

/** Edge a lazily inflated overlay (tooltip, popup) is anchored to and animates from. */
enum class ScaleType {
    TOP,
}
