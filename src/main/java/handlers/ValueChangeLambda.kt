package handlers

/** A text field's value-change handler ([variant] 7: the country search): hands each new text to [onValueChange]. */
class ValueChangeLambda(
    @JvmField val variant: Int,
    @JvmField val onValueChange: (String) -> Unit,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        onValueChange(value as String)
        return Unit
    }
}
