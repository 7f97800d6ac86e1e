package textfield

/**
 * Whether the links of a text are measured (kind 2, Compose's TextLinkScope.shouldMeasureLinks):
 * only while the current layout of [target] was made from its text, so a layout of an older text
 * is not used to place them.
 */
class FieldCondition(val target: Any?, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        val field = target as TextFieldLayoutState
        return field.text == field.layoutState.value?.layoutInput?.text
    }
}
