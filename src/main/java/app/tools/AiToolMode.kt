package app.tools

/** The mode of the AI tool whose run failed, as the editor's error handling is told it. */
enum class AiToolMode {
    /** The automatic run (the text detection started when the remove-text tool opens). */
    AUTO,
}
