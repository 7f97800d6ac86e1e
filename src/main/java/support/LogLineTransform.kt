package support

/** Formats one item of a logged batch; kind 2 marks the item that failed with an arrow. */
class LogLineTransform(private val kind: Int, private val failed: Any?, private val owner: Any?) : (Any?) -> CharSequence {
    override fun invoke(item: Any?): CharSequence = (if (item === failed) " ---> " else "      ") + item.toString()
}
