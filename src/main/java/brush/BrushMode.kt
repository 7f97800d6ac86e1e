package brush

/** What strokes on the remove-object pad do: mark areas to erase, or restore erased areas. */
enum class BrushMode {
    BRUSH,
    RESTORE,
}
