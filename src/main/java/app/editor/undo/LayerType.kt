package app.editor.undo

/**
 * Kind of layer edit an undo entry records; undo and redo replay an entry by its ordinal, so the
 * order here is fixed.
 */
enum class LayerType {
    ADD,
    REMOVE,
    UPDATE,
    TRANSFORM,
    VISIBILITY,
    LOCK_UNLOCK,
    SHADOW,
    OUTLINE,
    ADJUST,
    AUTO_LIGHT,
}
