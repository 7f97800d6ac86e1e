package saveable

/**
 * Saved values by key; a key is taken out of [registry] when its saveable entry leaves
 * composition with removal enabled (see app.view.KeyRemovalAction).
 */
class SaveableStore {
    /** The saved values, by key. */
    val registry: MutableMap<String, Any?> = mutableMapOf()
}
