package app.remove.bindings

/** Save button of an editor's top bar: enabled, disabled (nothing to save) or blocked by the usage limit. */
enum class SaveButtonState {
    ENABLE,
    DISABLE,
    LIMIT,
}
