package inputs

/** Base of the per-tool inputs (`app.editor.state.*`) that ProcessorFactory hands to a processor. */
abstract class ToolInput
