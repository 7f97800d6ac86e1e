package resources

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

/**
 * What a class-loader resource file system reads its roots from (okio keeps its
 * ResourceFileSystem internal): the [classLoader] and the [system] file system.
 */
class ClassLoaderFileSystem(val classLoader: ClassLoader, val system: FileSystem) {
    companion object {
        /** The root path of every file system the roots open. */
        @JvmField
        val ROOT: Path = "/".toPath()
    }
}
