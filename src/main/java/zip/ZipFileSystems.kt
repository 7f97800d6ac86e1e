package zip

import okio.FileSystem
import okio.Path
import okio.openZip

/** Opens zip archives as okio file systems. */
object ZipFileSystems {
    /** The archive at [zipPath] on [fileSystem], read as a file system of its own. */
    @JvmStatic
    fun open(fileSystem: FileSystem, zipPath: Path): FileSystem = fileSystem.openZip(zipPath)
}
