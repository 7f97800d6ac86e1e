package paths

import java.io.File

/** File path helpers. */
object PathUtil {
    /** [child] inside the folder [parent]. */
    @JvmStatic
    fun join(parent: String, child: String): String = File(parent, child).path
}
