package app.config

/** Base of the editor's tool processors: holds the tool's input and does the tool's work in [execute]. */
abstract class BaseProcessor<out I>(@JvmField val input: I) {

    /** The same input under the name some processors read it by. */
    val params: I get() = input

    /** Runs the tool on [input]; the result is the processed image (Uri or Bitmap) or null. */
    abstract suspend fun execute(): Any?
}
