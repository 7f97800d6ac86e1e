package selection

/** A toggleable element (foundation's ToggleableNode): its checked value and who is told of a new one. */
class ToggleNode(
    var value: Boolean,
    val onValueChange: (Boolean) -> Unit,
)
