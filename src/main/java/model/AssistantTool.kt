package model

/**
 * One tool the assistant can run on the image: [info] says which service it is, [label] is its
 * short name and [stringRes] the strings it is shown with.
 */
data class AssistantTool(
    val info: Info,
    val label: String,
    val stringRes: StringRes,
    /** The tool's request parameters ("style", "url"); null when it takes none. */
    val params: Map<String, Any?>? = null,
) {
    /** [info] in the call form the processor factory uses. */
    fun info(): Info = info

    /** [params] in the call form the processor factory uses. */
    fun params(): Map<String, Any?>? = params

    /** The service the tool runs, as the processors name it. */
    val service: String
        get() = info.id

    /** The service id of a tool. */
    data class Info(val id: String)

    /** The title a tool is shown under. */
    data class StringRes(val titleRes: Int)
}
