package we

/**
 * What a message dialog shows: its optional title, message and button texts (string resources)
 * and [autoDismissMs], the value the subclasses pass for closing it on their own.
 */
open class DialogConfig(
    val titleId: Int?,
    val messageId: Int?,
    val buttonTextId: Int?,
    val autoDismissMs: Int,
)
