package app.adjust

/** Takes the value a slider drag sets (EditorCallbackFunction kind 11). */
fun interface ValueController {
    fun setValue(value: Float)
}
