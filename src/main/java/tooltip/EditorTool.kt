package tooltip

/** The two tool sets of the remove-object screen's switcher: manual brush/lasso and auto AI. */
enum class EditorTool {
    MANUAL,
    AUTO,
}
