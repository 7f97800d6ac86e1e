// Stands in for the Facebook SDK's codeless path element (facebook-core); not served by any registry.
package pathmatch

/** One element of a view path: the class name (or "." / ".."), its index (-1 for any) and the properties to match. */
class ViewPathNode(
    private val className: String,
    private val position: Int,
    private val id: Int,
    private val textValue: String,
    private val descriptionValue: String,
    private val hintValue: String,
    private val tagValue: String,
    private val matchFlags: Int,
) {
    fun name(): String = className
    fun index(): Int = position
    fun viewId(): Int = id
    fun text(): String = textValue
    fun contentDescription(): String = descriptionValue
    fun hint(): String = hintValue
    fun tag(): String = tagValue
    fun flags(): Int = matchFlags
}

/** The properties a path element can require to match, one bit each. */
enum class MatchKind(private val bit: Int) {
    ID(1), TEXT(2), TAG(4), DESCRIPTION(8), HINT(16);

    fun mask(): Int = bit
}
